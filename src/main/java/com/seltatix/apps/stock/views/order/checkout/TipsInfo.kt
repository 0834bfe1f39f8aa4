/*
 * Says whether tips are supported, with a tip percentage; visible only within its module.
 */
package com.seltatix.apps.stock.views.order.checkout

internal data class TipsInfo(
    val supportsTips: Boolean,
    val tipPercentage: Double
)
