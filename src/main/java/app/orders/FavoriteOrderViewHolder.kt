/*
 * Binds one favorite order into the shared order-dashboard card layout and routes the card's
 * clicks to a FavoriteOrderListener. bind stores the order, sets this holder as the layout's
 * viewModel and hides the views that only recent orders use. The handler callbacks then read that
 * stored order. Callbacks meant only for recent orders throw, and the others either forward to the
 * listener or do nothing.
 */
package app.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.getFormattedAddress
import app.common.setUpLinearRecyclerView
import app.db.migrations.AppContext
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderListener
import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardHandler
import com.zipscene.mobile.sns.R
import ui.binding.OrderDashboardItemBindingBase

/**
 * ViewHolder to display favorite order reorder row
 */
class FavoriteOrderViewHolder(private val binding: OrderDashboardItemBindingBase, private val listener: FavoriteOrderListener)
    : RecyclerView.ViewHolder(binding.root), OrderDashboardHandler {

    /**
     * Set by bind; any listener callback that reads it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: FavoriteOrder

    /**
     * Binds view holder to data
     *
     * @param order The FavoriteOrder object to be bound to this order card
     */
    fun bind(order: FavoriteOrder) {
        this.order = order
        // Lets the layout's click bindings call this holder's OrderDashboardHandler methods.
        binding.viewModel = this
        // The card layout is shared with recent orders, so their subtitle, cancel and
        // secondary-action views are hidden on every bind, including for recycled holders.
        binding.onlyRecentVisibilityGroup.visibility = View.GONE
        binding.buttonCancelOrder.visibility = View.GONE
        binding.recentOrderSecondaryCta.visibility = View.GONE
        binding.orderSubtitle.visibility = View.GONE
        binding.orderTitle.text = order.name
        // Address and phone fall back to empty text when the order has no store.
        val formattedAddress = order.store?.let { it.getFormattedAddress() }
        binding.underlinedLabelOne.text = formattedAddress ?: ""
        val phone = order.store?.phone
        binding.actionLabel.text = phone ?: ""
        binding.listOrderProducts.setUpLinearRecyclerView(OrderProductsAdapter(order.orderProducts, true), RecyclerView.VERTICAL)
        binding.orderOtherProductsCount.visibility = View.GONE
        val appContext = AppContext.context
        // The shown price is the total of every product's totalCost; for example, products costing
        // 3.5 and 2.0 give 5.5, which order_cost_format then formats.
        var sum = 0.0
        for (item in order.orderProducts) {
            sum += item.totalCost
        }
        binding.orderFirstProductPrice.text = appContext.getString(R.string.order_cost_format, sum)

        binding.recentOrderMainCta.visibility = View.VISIBLE
        binding.recentOrderMainCta.setText(R.string.orderAgainFavorite)
        // Clicks on the main button go through onOrderAgainClick to onReorderClick.
        binding.recentOrderMainCta.setOnClickListener(this::onOrderAgainClick)

        binding.statusIcon.setImageResource(R.drawable.ic_favorite_filled)
    }

    private fun onOrderAgainClick(v: View) {
        onReorderClick()
    }

    override fun onPrimaryActionClick() {

    }

    override fun onSecondaryActionClick() {

    }

    override fun onOrderDetailsClick() {
        listener.onFavoriteOrderEdit(order)
    }

    /**
     * Cancelling does not apply to favorites, so this throws IllegalStateException.
     */
    override fun onCancelOrderClick() {
        throw IllegalStateException("Not applicable for favorite orders")
    }

    override fun onStoreClick() {
        // Requires the order to have a store; a null store throws here, just as it does in
        // onReorderStoreClick.
        listener.onStoreChanged(order.store!!)
    }

    override fun onRecentOrderSelected(recentOrder: RecentOrder) {
        throw IllegalStateException("Not applicable for favorite orders")
    }

    override fun onReorderClick() {
        listener.onFavoriteOrderDelete(order)
    }

    override fun onReorderStoreClick() {
        listener.onStoreSelected(order.store!!)
    }

    override fun onAttached() {

    }

    override fun onDismissed() {

    }
    companion object Factory {
        @JvmStatic
        fun inflateViewHolder(parent: ViewGroup, favoriteOrderListener: FavoriteOrderListener): FavoriteOrderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = OrderDashboardItemBindingBase.inflate(inflater,
                    parent,
                    false)
            return FavoriteOrderViewHolder(binding, favoriteOrderListener)
        }
    }
}
