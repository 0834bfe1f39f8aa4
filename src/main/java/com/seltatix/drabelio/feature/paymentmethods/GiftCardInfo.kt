package com.seltatix.drabelio.feature.paymentmethods

import paymentmethod.PaymentMethod

/** A saved gift card as listed: the last digits of its number and its last known balance. */
interface GiftCardInfo : PaymentMethod {
    val suffix: String
    val balance: Double?
}
