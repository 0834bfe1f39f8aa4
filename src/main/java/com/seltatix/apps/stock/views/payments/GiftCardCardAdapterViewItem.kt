/*
 * Row model for one gift card, with view type 2 and a balance that may be null.
 */
package com.seltatix.apps.stock.views.payments

import paymentmethod.PaymentMethod

internal data class GiftCardCardAdapterViewItem(
    val suffix :String,
    val balance : Double?,
    val paymentMethod: PaymentMethod
) : PaymentViewItem2(2) {
    companion object {}
}
