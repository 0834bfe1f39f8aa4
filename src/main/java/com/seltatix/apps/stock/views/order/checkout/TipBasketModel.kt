/*
 * Groups a basket's tip percentage, tip amount, subtotal and delivery flag.
 */
package com.seltatix.apps.stock.views.order.checkout

data class TipBasketModel(
    val tipPercentage: Double,
    val tip: Double,
    val subTotal: Double,
    val isDeliveryOrder: Boolean
)
