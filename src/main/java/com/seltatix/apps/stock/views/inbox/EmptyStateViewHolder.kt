/*
 * Holds the single placeholder row that the inbox adapter shows when it has no messages, inflated
 * from its own layout.
 */
package com.seltatix.apps.stock.views.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemNoInboxMessageBinding
import kotlin.jvm.JvmStatic

class EmptyStateViewHolder(binding: ItemNoInboxMessageBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): EmptyStateViewHolder {
            // Passing false for attachToRoot lets RecyclerView attach the row itself while still
            // using the parent's layout params.
            val binding = ItemNoInboxMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return EmptyStateViewHolder(binding)
        }
    }
}
