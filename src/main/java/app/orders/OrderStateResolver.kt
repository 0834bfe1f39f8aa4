/*
 * Extension functions on TripManager choose the curbside or pickup header mode for a recent order
 * from two trip flags, logging both flags on each call.
 */
package app.orders

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideOrderViewMode
import com.seltatix.apps.stock.views.order.curbside.view.PickupOrderViewMode
import logging.Logger
import trips.TripManager

fun TripManager.resolveCurbsideOrderState(recentOrder: RecentOrder): CurbsideOrderViewMode {
    Logger.log("resolveCurbsideOrderState() hasActiveTrip = ${hasActiveTrip} isTracking = ${isTracking}")
    // Only an active trip that is not yet tracked gives the on-my-way mode; any other combination
    // gives the call-store mode, with an empty phone when the order has no store.
    return if (hasActiveTrip && !isTracking){
        CurbsideOrderViewMode.OnMyWayCurbsideMode
    } else {
        CurbsideOrderViewMode.CallStoreCurbsideMode(recentOrder.store?.phone ?: "")
    }
}

fun TripManager.resolvePickupOrderState(recentOrder: RecentOrder): PickupOrderViewMode {
    Logger.log("resolvePickupOrderState() hasActiveTrip = ${hasActiveTrip} isTracking = ${isTracking}")
    return if (hasActiveTrip && !isTracking){
        PickupOrderViewMode.OnMyWayPickupMode
    } else {
        PickupOrderViewMode.CompleteOrderAndCallStoreViewMode(recentOrder.store?.phone ?: "")
    }
}
