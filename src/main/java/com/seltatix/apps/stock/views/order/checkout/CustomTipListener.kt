/*
 * Callback through which the custom tip dialog returns the chosen tip amount.
 */
package com.seltatix.apps.stock.views.order.checkout

interface CustomTipListener {
    fun onTipSelected(tipValue: Double)
}
