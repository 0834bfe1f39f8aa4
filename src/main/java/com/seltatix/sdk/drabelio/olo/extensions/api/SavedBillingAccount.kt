package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

/**
 * This is the only option whose scheme the caller supplies, so it overrides the base property.
 */
@Keep
data class SavedBillingAccount(
    val accountId: Long,
    override val billingScheme: BillingScheme
) : PaymentOption(billingScheme)
