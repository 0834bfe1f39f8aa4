package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import payment.card.CardBrand
import java.io.Serializable

/**
 * A card form that passed every check: the digits-only number, its brand, the expiry as month and
 * four-digit year, and the billing address when AVS is required (null otherwise).
 */
data class CardFormState(
    val cardNumber: String,
    val cardType: CardBrand,
    val expiryMonth: Int,
    val expiryYear: Int,
    val cvv: String,
    val zipCode: String,
    val cardholderName: String,
    val saveLater: Boolean,
    val billingAddress: BillingAddress?
) : Serializable
