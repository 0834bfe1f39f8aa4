/*
 * Shows payment rows in a RecyclerView, choosing a holder per row by view type and binding each
 * row with two callbacks: the listener goes to the holders' remove buttons, and the function is
 * set on the whole card row. Rows must be supplied through updateData before anything shows.
 */
package com.seltatix.apps.stock.views.payments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import paymentmethod.PaymentMethod

internal class PaymentMethodAdapter(
    private var listener: PaymentItemListener,
    private val onPaymentItemClickListener: (PaymentMethod) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PaymentItemListener {
        fun onPaymentItemClick(item: PaymentMethod)
    }

    private var items: List<PaymentViewItem2> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type returned here picks the holder in onCreateViewHolder, and onBindViewHolder
     * casts that holder by the item's class, so the two must agree or the cast throws.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view types: 0 header, 1 credit card, 2 gift card
        return when (viewType) {
            0 -> HeaderViewHolder.create(parent)
            1 -> CreditCardViewHolder.create(parent)
            2 -> GiftCardViewHolder.create(parent)
            else -> error("Unknown viewType $viewType")
        }
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item diff.
     */
    fun updateData(newData: List<PaymentViewItem2>) {
        Logger.log("updateData(${newData.joinToString()})")
        items = newData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewItem = items[position]
        val paymentMethod : PaymentMethod = when (viewItem) {
            is CreditCardCardAdapterViewItem -> {
                (holder as CreditCardViewHolder).bind(viewItem, listener)
                viewItem.paymentMethod
            }
            is GiftCardCardAdapterViewItem -> {
                (holder as GiftCardViewHolder).bind(viewItem, listener)
                viewItem.paymentMethod
            }
            is HeaderCardAdapterViewItem -> {
                (holder as HeaderViewHolder).bind(viewItem, listener)
                // Headings return early, so they get no row click listener.
                return
            }
            else -> error("Unknown onBindViewHolder for viewItem = $viewItem")
        }
        holder.itemView.setOnClickListener {
            onPaymentItemClickListener.invoke(paymentMethod)
        }
    }
}
