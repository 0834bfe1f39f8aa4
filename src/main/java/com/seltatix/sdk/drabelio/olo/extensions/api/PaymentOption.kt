package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

// Base type for the ways an order can be paid, each tied to a billing scheme.
@Keep
sealed class PaymentOption(open val billingScheme: BillingScheme)
