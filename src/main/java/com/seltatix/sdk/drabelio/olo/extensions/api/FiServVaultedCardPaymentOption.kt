/*
 * Prepaid-scheme payment option identified only by its token id, with no access token.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

@Keep
data class FiServVaultedCardPaymentOption(
    val tokenId: String
) : PaymentOption(BillingScheme.PrePaid)
