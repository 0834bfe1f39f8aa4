package app.checkout

import com.braintreepayments.api.h1_2

/**
 * Either field may be null, so consumers must handle a missing nonce or device data.
 */
data class PayPalBasketPaymentMethod(
    val payPalNonce: h1_2?,
    val deviceData: String?,
) : PaymentMethod()
