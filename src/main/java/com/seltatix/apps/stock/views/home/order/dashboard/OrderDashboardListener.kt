/*
 * Callback contract letting a dashboard host handle refresh and dismiss requests.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

interface OrderDashboardListener {
    fun onRefresh()

    fun onDismiss()
}
