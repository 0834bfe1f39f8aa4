/*
 * RecyclerView adapter over a fixed list of favorites. An empty list switches the count, the view
 * type and the binding into placeholder mode, and each of these checks favoriteOrders.isEmpty()
 * rather than the position.
 */
package app.favorites

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orders.EmptyOrdersViewHolder
import app.orders.FavoriteOrderViewHolder
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderListener
import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardListener

/**
 * Shows [favoriteOrders] (the caller's list, read on every bind), or one empty-state row when it is empty.
 */
class FavoritesAdapter(
    private val favoriteOrderListener: FavoriteOrderListener,
    private val dashboardListener: OrderDashboardListener,
    private val favoriteOrders: List<FavoriteOrder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Example: three favorites give 3 rows, and none gives 1 row for the empty-state holder.
     */
    override fun getItemCount(): Int = if (favoriteOrders.isEmpty()) 1 else favoriteOrders.size

    override fun getItemViewType(position: Int): Int = if (favoriteOrders.isEmpty()) TYPE_EMPTY else TYPE_ORDER

    /**
     * The empty-state holder receives DrabeLioApplication.isLoggedIn as it reads when the holder
     * is created, not on later binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_EMPTY) EmptyOrdersViewHolder.inflateViewHolder(parent, DrabeLioApplication.isLoggedIn)
        else FavoriteOrderViewHolder.inflateViewHolder(parent, favoriteOrderListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty-state holders are skipped. For order rows, the position indexes the list directly,
        // which holds because the count equals the list size whenever the list is not empty.
        if (holder is FavoriteOrderViewHolder) holder.bind(favoriteOrders[position])
    }

    private companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_ORDER = 1
    }
}
