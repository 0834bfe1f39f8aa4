package com.seltatix.apps.stock.views.home.order.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

/**
 * Actions of a recent-order card: order again, modify or cancel the order, and the curbside or
 * pickup trip buttons of its header.
 */
interface ReorderDashboardHandler : OrderDashboardHandler {
    fun reorderRequested()

    fun modifyOrder()

    fun cancelOrder()

    fun completeTrip(recentOrder: RecentOrder)

    fun startTrackingCurbsideOrder()
}
