/*
 * Row model for one saved card in the payment list, built with view type 1 and carrying its
 * payment method.
 */
package com.seltatix.apps.stock.views.payments

import app.model.store.CardType
import org.joda.time.LocalDate
import paymentmethod.PaymentMethod

internal data class CreditCardCardAdapterViewItem(
    val lastFourDigits: String,
    val expiryDate: LocalDate? = null,
    val cardType: CardType,
    val paymentMethod: PaymentMethod
) : PaymentViewItem2(1) {
    companion object {}
}
