package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import app.util3.OneShotValue

/**
 * Result of the product page: idle, an error, or a finished add that carries the updated basket
 * and the configured product.
 */
sealed class ProductState {
    object Idle : ProductState()
    data class PDPError(val throwable: Throwable) : ProductState()
    data class AddComplete(val basket: Basket, val productModel: ProductConfigurator) : ProductState()

    fun asResult() = OneShotValue(this)
}
