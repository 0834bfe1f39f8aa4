package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import app.util3.OneShotValue

/**
 * Result of the product page: idle, an error, a dismiss, or a finished add that carries the updated basket
 * and the configured product.
 */
sealed class ProductState {
    object Idle : ProductState()
    object Dismiss : ProductState()
    data class Error(val throwable: Throwable) : ProductState()
    data class Added(val basket: Basket, val productModel: ProductConfigurator) : ProductState()

    fun asResult() = OneShotValue(this)
}
