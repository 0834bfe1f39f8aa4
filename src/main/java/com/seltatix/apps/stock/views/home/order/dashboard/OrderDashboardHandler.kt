package com.seltatix.apps.stock.views.home.order.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

/**
 * Click handler of an order card (ui.binding.OrderDashboardItemBinding's viewModel). Each action
 * does nothing unless the card's holder overrides it, so a card type handles only the actions it
 * shows.
 */
interface OrderDashboardHandler {
    fun onPrimaryActionClick() {}

    fun onSecondaryActionClick() {}

    fun onOrderDetailsClick() {}

    fun onCancelOrderClick() {}

    fun onStoreClick() {}

    fun onRecentOrderSelected(recentOrder: RecentOrder) {}

    fun onReorderClick() {}

    fun onReorderStoreClick() {}

    fun onAttached() {}

    fun onDismissed() {}
}
