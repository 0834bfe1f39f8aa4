package com.seltatix.apps.stock.views.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import handoff.DeliveryAddressHandOffMode
import handoff.StoreHandOffMode

/**
 * Sealed root type for dashboard effects.
 */
sealed class DashboardEffect

/** Start a delivery order to the address in handOffData. */
data class StartOrderByDelivery(val handOffData: DeliveryAddressHandOffMode) : DashboardEffect()

/** Start a pickup-type order at the store in handOffData. */
data class DashboardRequest(val handOffData: StoreHandOffMode) : DashboardEffect()

/** Reorder a recent order. */
data class StartOrderFromRecent(val recentOrder: RecentOrder) : DashboardEffect()

/** Reorder a locally saved favorite order. */
data class StartOrderFromLocal(val order: FavoriteOrder) : DashboardEffect()
