package com.seltatix.drabelio.feature.paymentmethods

import paymentmethod.PaymentMethod

/** Adds and removes saved payment methods. */
interface PaymentMethodEditor {
    suspend fun addGiftCard(giftCard: GiftCardCredentials): PaymentMethod

    suspend fun deletePaymentMethod(paymentMethod: PaymentMethod)
}
