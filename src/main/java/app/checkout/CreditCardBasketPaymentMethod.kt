/*
 * Wraps an SDK credit card; isNew picks inline card data or a saved account.
 */
package app.checkout

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard

data class CreditCardBasketPaymentMethod(
    val creditCard: CreditCard,
    val isNew: Boolean = false
) : PaymentMethod()
