/*
 * Venmo nonce plus device data; a null nonce throws when converted.
 */
package app.checkout

import com.braintreepayments.api.VenmoAccountNonce

data class VenmoBasketPaymentMethod(
    val venmoNonce: VenmoAccountNonce?,
    val deviceData: String
) : PaymentMethod()
