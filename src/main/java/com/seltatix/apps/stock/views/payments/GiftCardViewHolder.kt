/*
 * Fills a gift card row with a name built from the card suffix and balance, and wires its remove
 * button to the adapter's listener with the row's payment method.
 */
package com.seltatix.apps.stock.views.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.views.payments.PaymentMethodAdapter.PaymentItemListener
import com.zipscene.mobile.sns.R
import ui.binding.GiftCardItemBinding

internal class GiftCardViewHolder(private val binding: GiftCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup) : GiftCardViewHolder {
            return GiftCardViewHolder(
                GiftCardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(viewItem: GiftCardCardAdapterViewItem, listener: PaymentItemListener) {
        binding.removeButton.setOnClickListener {
            listener.onPaymentItemClick(viewItem.paymentMethod)
        }
        // Suffix and balance fill the string's format arguments in that order, and the balance is
        // passed as is, null included.
        binding.giftCardName.text = itemView.resources.getString(
            R.string.gift_card_name_text, viewItem.suffix, viewItem.balance)
    }
}
