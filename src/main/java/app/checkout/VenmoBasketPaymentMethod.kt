package app.checkout

import com.braintreepayments.api.p2_2

/**
 * The nonce must be set before an option is built; a null nonce throws there.
 */
data class VenmoBasketPaymentMethod(
    val venmoNonce: p2_2?,
    val deviceData: String
) : PaymentMethod()
