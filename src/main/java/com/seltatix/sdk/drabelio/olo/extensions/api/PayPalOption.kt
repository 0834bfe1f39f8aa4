package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep
import com.braintreepayments.api.PayPalAccountNonce

/**
 * A PayPal account from Braintree with the device data JSON (its correlation_id is sent); billed
 * as PrePaid.
 */
@Keep
data class PayPalOption(val payPalAccount: PayPalAccountNonce, val deviceDataJson: String) :
    PaymentOption(BillingScheme.PrePaid)
