package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import com.seltatix.drabelio.feature.paymentmethods.GiftCardCredentials
import paymentmethod.PaymentMethod

/** A gift card just added: the entered number and PIN, and the balance the server reported. */
data class GiftCardDetails(
    override val number: String,
    override val pin: String,
    val balance: Double?,
    val isDefault: Boolean
) : PaymentMethod, GiftCardCredentials
