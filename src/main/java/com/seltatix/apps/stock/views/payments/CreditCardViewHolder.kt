/*
 * Fills a credit card row with the masked number text and a brand icon, and wires a remove button
 * that hands the row's payment method back through the adapter's listener.
 */
package com.seltatix.apps.stock.views.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delivery2.CardType as CardBrand
import com.seltatix.apps.stock.views.payments.PaymentMethodAdapter.PaymentItemListener
import com.zipscene.mobile.sns.R
import ui.binding.CreditCardItemBinding

internal class CreditCardViewHolder(private val binding: CreditCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the view itself.
         */
        fun create(parent: ViewGroup) : CreditCardViewHolder {
            return CreditCardViewHolder(CreditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    fun bind(viewItem: CreditCardCardAdapterViewItem, listener: PaymentItemListener) {
        binding.removeButton.setOnClickListener {
            listener.onPaymentItemClick(viewItem.paymentMethod)
        }
        binding.nameText.text = binding.root.resources.getString(R.string.debit_card_ending_in, viewItem.lastFourDigits)
        // Maps the brand to its icon; any other brand gives 0, which is no drawable, so the icon
        // is cleared rather than keeping a recycled row's image.
        val resource : Int = when (viewItem.cardType) {
            CardBrand.VISA -> R.drawable.ic_creditcard_visa
            CardBrand.MASTER -> R.drawable.ic_creditcard_mastercard
            CardBrand.AMEX -> R.drawable.ic_creditcard_amex
            CardBrand.DISCOVER -> R.drawable.ic_creditcard_discover
            else -> 0
        }
        binding.creditCardTypeIcon.setImageResource(resource)
    }
}
