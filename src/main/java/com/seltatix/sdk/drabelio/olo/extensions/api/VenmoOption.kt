package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep
import com.braintreepayments.api.VenmoAccountNonce

/**
 * A Venmo account from Braintree with the device data JSON (its correlation_id is sent); billed as
 * PrePaid.
 */
@Keep
data class VenmoOption(val venmoAccount: VenmoAccountNonce, val deviceDataJson: String) :
    PaymentOption(BillingScheme.PrePaid)
