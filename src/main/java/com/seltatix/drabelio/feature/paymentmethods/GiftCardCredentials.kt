package com.seltatix.drabelio.feature.paymentmethods

/** What the user types to add a gift card. */
interface GiftCardCredentials {
    val number: String
    val pin: String
}
