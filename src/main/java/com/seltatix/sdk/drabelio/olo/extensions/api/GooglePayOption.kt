/*
 * Payment option that carries Google Pay PaymentData and bills under the PrePaid scheme.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep
import com.google.android.gms.wallet.PaymentData

@Keep
data class GooglePayOption(val paymentData: PaymentData) :
    PaymentOption(BillingScheme.PrePaid)
