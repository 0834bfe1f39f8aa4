package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

/**
 * This is the only option whose scheme the caller supplies, as savedBillingAccountType.
 */
@Keep
data class SavedBillingAccount(
    val accountId: Long,
    val savedBillingAccountType: BillingScheme
) : PaymentOption(savedBillingAccountType)
