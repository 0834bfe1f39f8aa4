package app.orders

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideOrderViewMode
import com.seltatix.apps.stock.views.order.curbside.view.PickupOrderViewMode
import logging.Logger
import trips.TripManager

/**
 * Returns on-my-way mode when a trip exists but is not yet being tracked. Otherwise returns
 * call-store mode, with an empty number when the order has no store or phone.
 */
fun TripManager.resolveCurbsideOrderState(recentOrder: RecentOrder): CurbsideOrderViewMode {
    Logger.log("resolveCurbsideOrderState() hasTrip() = ${hasTrip()} isTracking() = ${isTracking()}")
    return if (hasTrip() && !isTracking()){
        CurbsideOrderViewMode.OnMyWayCurbsideMode.instance
    } else {
        CurbsideOrderViewMode.CallStoreCurbsideMode(recentOrder.store?.phone ?: "")
    }
}

/**
 * Uses the same trip rule as the curbside version, but returns the pickup modes.
 */
fun TripManager.resolvePickupOrderState(recentOrder: RecentOrder): PickupOrderViewMode {
    Logger.log("resolvePickupOrderState() hasTrip() = ${hasTrip()} isTracking() = ${isTracking()}")
    return if (hasTrip() && !isTracking()){
        PickupOrderViewMode.OnMyWayPickupMode.instance
    } else {
        PickupOrderViewMode.CallStorePickupMode(recentOrder.store?.phone ?: "")
    }
}
