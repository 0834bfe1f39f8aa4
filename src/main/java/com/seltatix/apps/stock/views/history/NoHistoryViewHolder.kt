/*
 * Shows a RecyclerView row with an empty-state view whose primary button navigates to the
 * start-order action. create inflates the row without attaching it to the parent, and init wires
 * the button once for each holder.
 */
package com.seltatix.apps.stock.views.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.Navigation
import api.client.NavActions
import com.seltatix.toolkit.views.EmptyStateView
import com.zipscene.mobile.sns.R
import ui.binding.ItemNoHistoryBinding

/**
 * View holder for displaying the no history CTA section.
 */
class NoHistoryViewHolder(
    binding: ItemNoHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): NoHistoryViewHolder = ItemNoHistoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::NoHistoryViewHolder)
    }

    init {
        with(binding.root) {
            binding.emptyState.setPrimaryCta(
                EmptyStateView.CtaData(context.getString(R.string.no_history_cta_text)) {
                    // findNavController searches upward from the row's root view, so the list must
                    // sit inside a navigation host when the button is tapped.
                    Navigation.findNavController(this).navigate(NavActions.startOrderAction())
                }
            )
        }
    }
}
