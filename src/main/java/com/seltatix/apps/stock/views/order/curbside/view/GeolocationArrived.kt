package com.seltatix.apps.stock.views.order.curbside.view

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

/**
 * Emitted once the curbside trip of [order] is marked arrived; screens then call the store.
 */
data class GeolocationArrived(val order: RecentOrder) : GeolocationEvent
