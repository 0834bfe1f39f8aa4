/*
 * Models each kind of entry in a payment list. Card entries carry a PaymentMethod and card info,
 * pay-in-store and Venmo entries carry selection flags, and the rest are stateless singletons.
 * subclassIndex and subclassAt map a subclass to and from its position in the reflected
 * sealedSubclasses list.
 */
package com.seltatix.apps.stock.views.order.checkout.creditcard.adapter

import app.checkout.PaymentMethod
import kotlin.reflect.KClass
import payment.CreditCardInfo
import payment.GiftCardInfo

sealed class PaymentViewItem {
    class CreditCardViewItem(val paymentMethod: PaymentMethod, val creditCardInfo: CreditCardInfo) :
        PaymentViewItem()

    class GiftCardViewItem(val paymentMethod: PaymentMethod, val giftCardInfo: GiftCardInfo) :
        PaymentViewItem()

    class PayInStoreViewItem(val isPayInStoreSelected: Boolean) : PaymentViewItem()

    class VenmoViewItem(
        val isVenmoButtonItem: Boolean = false,
        val isVenmoSelectedItem: Boolean = false,
    ) :
        PaymentViewItem()

    object PayPalViewItem : PaymentViewItem()

    object GooglePayViewItem : PaymentViewItem()

    object AddPaymentMethodViewItem : PaymentViewItem()

    object AddCreditCardViewItem : PaymentViewItem()

    object AddGiftCardViewItem : PaymentViewItem()

    // Index of this item's class among the sealed subclasses
    fun subclassIndex(): Int {
        val paymentViewClass = this::class
        /**
         * indexOf yields -1 if the class is absent; for a class that is found, subclassAt with
         * this index returns it.
         */
        return PaymentViewItem::class.sealedSubclasses.indexOf(paymentViewClass)
    }

    companion object {
        fun subclassAt(ordinal: Int): KClass<out PaymentViewItem> {
            // An ordinal outside the list throws IndexOutOfBoundsException.
            return PaymentViewItem::class.sealedSubclasses[ordinal]
        }
    }
}
