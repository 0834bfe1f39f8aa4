package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

/** Paid at the store, in cash. */
@Keep
object PayInStoreOption : PaymentOption(BillingScheme.PayInStore)
