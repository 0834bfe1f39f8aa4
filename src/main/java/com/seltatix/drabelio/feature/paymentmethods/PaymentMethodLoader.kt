package com.seltatix.drabelio.feature.paymentmethods

import paymentmethod.PaymentMethod

/** Loads the user's saved payment methods; also bound as PaymentMethodsViewModel's repository. */
interface PaymentMethodLoader {
    suspend fun loadPaymentMethods(): List<PaymentMethod>

    suspend fun deletePaymentMethod(paymentMethod: PaymentMethod)
}
