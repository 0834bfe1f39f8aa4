package com.seltatix.apps.stock.views.order.curbside.view

/**
 * PickupOrderHeaderView.setup() handles both cases without an else branch.
 */
sealed interface PickupOrderViewMode {
    object OnMyWayPickupMode : PickupOrderViewMode
    data class CompleteOrderAndCallStoreViewMode(val phoneNumber: String) : PickupOrderViewMode
}
