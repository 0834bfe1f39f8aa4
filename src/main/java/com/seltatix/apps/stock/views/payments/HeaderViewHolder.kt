/*
 * Binds a section heading row, showing the header text, and shows the subtitle only when one is
 * given.
 */
package com.seltatix.apps.stock.views.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.views.payments.PaymentMethodAdapter.PaymentItemListener
import ui.binding.SectionHeaderBinding

internal class HeaderViewHolder(private val binding: SectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup) : HeaderViewHolder {
            return HeaderViewHolder(SectionHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
    }

    fun bind(viewItem: HeaderCardAdapterViewItem, listener: PaymentItemListener) {
        binding.sectionName.text = viewItem.header
        binding.sectionTitle.text = viewItem.title
        // Visibility is reset on every bind because holders are reused; GONE also removes the
        // title's space when the title is empty.
        binding.sectionTitle.visibility = if (viewItem.title.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
