package com.seltatix.drabelio.feature.paymentmethods

import org.joda.time.LocalDate
import paymentmethod.PaymentMethod

/** A saved credit card: its (masked) number and expiry date. */
interface CreditCardPaymentMethod : PaymentMethod {
    val expirationDate: LocalDate
    val cardNumber: String
}
