package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import com.seltatix.drabelio.feature.paymentmethods.GiftCardCredentials

/** A gift card as entered on the form, to be added to the user's saved payment methods. */
data class GiftCardRequest(
    override val number: String,
    override val pin: String,
    val save: Boolean,
    val isDefault: Boolean
) : GiftCardCredentials
