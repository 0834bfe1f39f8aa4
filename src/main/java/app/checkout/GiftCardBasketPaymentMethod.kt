/*
 * Wraps a stored-value card; isNew here changes only its sort priority.
 */
package app.checkout

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard

data class GiftCardBasketPaymentMethod(
    val storeValueCard: StoreValueCard,
    val isNew: Boolean = false
) : PaymentMethod()
