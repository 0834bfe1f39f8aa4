package com.seltatix.apps.stock.views.home.order.dashboard

import androidx.annotation.Keep

/**
 * Page to select on the dashboard home.
 *
 * @property RecentOrders Represents the Recent Orders page.
 * @property FavoriteOrders Represents the Favorite Orders page.
 */

@Keep
enum class HomePage {
    /**
     * The order of these constants is used as the pager tab index, so RecentOrders must stay 0 and
     * FavoriteOrders 1.
     */
    RecentOrders,
    FavoriteOrders,
    /**
     * Means no preselected tab. It is never used as an index.
     */
    Unspecified
}
