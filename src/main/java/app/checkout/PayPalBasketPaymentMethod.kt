/*
 * A PaymentMethod that carries a PayPal account nonce and device data, both nullable.
 */
package app.checkout

import com.braintreepayments.api.PayPalAccountNonce

data class PayPalBasketPaymentMethod(
    val payPalNonce: PayPalAccountNonce?,
    val deviceData: String?,
) : PaymentMethod()
