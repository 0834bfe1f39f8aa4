package app.favorites

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardListener

/** The favorites list screen driven by [FavoritesPresenter]. */
interface FavoritesView : OrderDashboardListener {
    fun setFavoriteOrders(favoriteOrders: List<FavoriteOrder>)
}
