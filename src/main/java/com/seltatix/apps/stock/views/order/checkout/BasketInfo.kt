/*
 * Snapshots a basket's total, tip, timing, discount and delivery mode into a data class, so its
 * generated toString gives a readable record inside BasketSubmitDetails.
 */
package com.seltatix.apps.stock.views.order.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket

internal data class BasketInfo(
    val total: Double,
    val tip: Double,
    val tipPercentage: Double,
    val customFields: String,
    val timeWanted: String?,
    val earliestReadyTime: String?,
    val isAsapOrder: Boolean,
    val discount: Double,
    val deliveryMode: String?,
) {
    constructor(basket: Basket) : this(
        total = basket.total,
        tip = basket.tip,
        tipPercentage = basket.tipPercentage,
        customFields = basket.customFields.joinToString(prefix = "customFields = ") { f -> "${f.label}:${f.value}:${f.isRequired}" },
        timeWanted = basket.timeWanted,
        earliestReadyTime = basket.earliestReadyTime,
        isAsapOrder = basket.isAsapOrder,
        discount = basket.discount,
        deliveryMode = basket.deliveryMode.`val`
    )
}
