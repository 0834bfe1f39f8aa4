/*
 * Declares the ten actions a recent-order screen can report. Eight take the RecentOrder they
 * concern, onStartNewOrder takes nothing, and onOrderTapped takes the whole RecentOrderWrapper.
 * NoOpRecentOrderCallbacks gives all ten empty bodies and is RecentOrdersAdapter's default, so
 * callers never need a null check.
 */
package com.seltatix.apps.stock.views.order.recent

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

interface RecentOrderCallbacks2 {
    fun onViewOrderDetails(recentOrder: RecentOrder)
    fun onCallStore(recentOrder: RecentOrder)
    fun onTrackOrder(recentOrder: RecentOrder)
    fun onCancelOrder(recentOrder: RecentOrder)
    fun onReorder(recentOrder: RecentOrder)
    fun onStartNewOrder()
    fun onOrderTapped(recentOrderWrapper: RecentOrderWrapper)
    fun onRateOrder(recentOrder: RecentOrder)
    fun onShareOrder(recentOrder: RecentOrder)
    fun onSupportRequest(recentOrder: RecentOrder)

    object NoOpRecentOrderCallbacks : RecentOrderCallbacks2 {
        override fun onViewOrderDetails(recentOrder: RecentOrder) {}
        override fun onCallStore(recentOrder: RecentOrder) {}
        override fun onTrackOrder(recentOrder: RecentOrder) {}
        override fun onCancelOrder(recentOrder: RecentOrder) {}
        override fun onReorder(recentOrder: RecentOrder) {}
        override fun onStartNewOrder() {}
        override fun onOrderTapped(recentOrderWrapper: RecentOrderWrapper) {}
        override fun onRateOrder(recentOrder: RecentOrder) {}
        override fun onShareOrder(recentOrder: RecentOrder) {}
        override fun onSupportRequest(recentOrder: RecentOrder) {}

    }
}
