/*
 * Prepaid-scheme payment option holding a token id, an access token and a save-to-vault flag.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

@Keep
data class FiServPaymentOption(
    val tokenId: String,
    val accessToken: String,
    val saveToVault: Boolean
) : PaymentOption(BillingScheme.PrePaid)
