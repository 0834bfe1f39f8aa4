/*
 * Payment option that wraps a CreditCard and always bills under the CreditCard scheme.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard

@Keep
data class CreditCardOption(val creditCard: CreditCard) :
    PaymentOption(BillingScheme.CreditCard)
