/*
 * Turns saved payment methods into the flat row list the payment adapter shows. Each method
 * becomes one card row, and headings are inserted by position: a credit card heading only when the
 * list starts with a credit card, and a gift card heading before each run of gift cards.
 */
package com.seltatix.apps.stock.views.payments

import android.content.res.Resources
import app.delivery2.CardType as CardBrand
import com.zipscene.mobile.sns.R
import com.seltatix.drabelio.feature.paymentmethods.GiftCardInfo as GiftCardPaymentMethod
import paymentmethod.PaymentMethod
import app.paymentmethods.AppPaymentMethodsRepository.AppPaymentMethod.AppFiServCreditCardPaymentMethod as FiServCreditCardPaymentMethod
import app.paymentmethods.AppPaymentMethodsRepository.AppPaymentMethod.AppOloCreditCardPaymentMethod as OloCreditCardPaymentMethod

fun List<PaymentMethod>.toViewItems(resources: Resources): List<PaymentViewItem2> {
  return groupViewItems(this, resources)
}

/**
 * Tries an exact, case-sensitive match on the enum constant name first, then two spelled-out
 * aliases; for example "VISA" matches directly and "AMERICAN EXPRESS" gives AMEX.
 */
private fun findCardBrand(type: String) : CardBrand  {
    return CardBrand.values().find { it.name == type } ?: when {
        type == "AMERICAN EXPRESS" -> CardBrand.AMEX
        type == "MASTERCARD" -> CardBrand.MASTER
        else -> CardBrand.UNKNOWN
    }
}

/**
 * Olo cards take their brand from creditCard.fulfillment and keep an expiry, while FiServ cards
 * have no expiry and resolve their brand from a string; any other method type throws
 * IllegalStateException.
 */
private fun PaymentMethod.toViewItem() : PaymentViewItem2 {
    return when (this) {
        is GiftCardPaymentMethod ->
            GiftCardCardAdapterViewItem(this.suffix,this.balance,this)
        is OloCreditCardPaymentMethod ->
            CreditCardCardAdapterViewItem(this.cardNumber,this.expirationDate,this.creditCard.fulfillment,this)
        is FiServCreditCardPaymentMethod ->
            CreditCardCardAdapterViewItem(this.fiServCard.lastDigits, null,findCardBrand(this.fiServCard.cardType),this)
        else -> error("Unknown class $this")
    }
}

/**
 * Each card row maps to a list of one or two rows, which is then flattened; idx also indexes
 * paymentMethods because the first map is one to one. For example credit, credit, gift, gift
 * yields heading, credit, credit, gift heading, gift, gift.
 */
private fun groupViewItems(paymentMethods: List<PaymentMethod>, resources: Resources): List<PaymentViewItem2> {
        return paymentMethods
            .map { it.toViewItem() }.mapIndexed { idx,it : PaymentViewItem2 ->
                when {
                    it is CreditCardCardAdapterViewItem && idx == 0 -> {
                        val header = resources.getString(R.string.manage_payment_methods_credit_cards_header)
                        listOf(HeaderCardAdapterViewItem(header),it)
                    }
                    it is GiftCardCardAdapterViewItem  -> {
                        // a header precedes only the first gift card of a run
                        if (idx == 0 || paymentMethods.get(idx-1) !is GiftCardPaymentMethod) {
                            val header = resources.getString(R.string.manage_payment_methods_gift_cards_header)
                            val title =  resources.getString(R.string.manage_payment_methods_gift_cards_title)
                            listOf(HeaderCardAdapterViewItem(header,title),it)
                       }
                       else
                       {
                            listOf(it)
                       }
                    }
                    else -> listOf(it)
                }
            }.flatten()
}
