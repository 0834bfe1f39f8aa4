/*
 * Feeds a RecyclerView of recent orders and falls back to a single placeholder row when the list
 * is empty. getItemCount and getItemViewType together decide the rows. With orders, each position
 * is an ORDER_TYPE row. With none, the one row is a sign-in prompt for a signed-out user, or the
 * empty state otherwise. onCreateViewHolder turns the view type back into a holder.
 * onBindViewHolder wires each order card's actions to recentOrderCallbacks, while the placeholder
 * holders send theirs to emptyStateCallbacks. setRecentOrders replaces the whole list and redraws
 * every row.
 */
package com.seltatix.apps.stock.views.order.recent

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.home.order.dashboard.ReorderDashboardHandler
import viewholders.EmptyStateViewHolder
import app.orders.RecentOrderViewHolder
import viewholders.SignInViewHolder
import logging.Logger

/**
 * [RecentOrdersAdapter] supports 3 type of rows
 * 1. [RecentOrderWrapper] orders, shown with [RecentOrderViewHolder].
 * 2. [EmptyStateViewHolder] when there are no orders and the empty state is enabled.
 * 3. If the user is not signed in and there are no orders then it shows [SignInViewHolder].
 */
private enum class ViewType {
    /**
     * The view type handed to RecyclerView is the ordinal, and onCreateViewHolder maps it back
     * with values(), so both ends stay in step if the constants are reordered.
     */
    ORDER_TYPE,
    EMPTY_STATE_TYPE,
    SIGN_IN_TYPE
}

class RecentOrdersAdapter(
    private val recentOrderCallbacks: RecentOrderCallbacks2 = RecentOrderCallbacks2.NoOpRecentOrderCallbacks,
    private val emptyStateCallbacks: RecentOrderCallbacks = RecentOrderCallbacks.NoOpCallbacks,
    private var recentOrders: List<RecentOrderWrapper> = emptyList(),
    private val showEmptyState: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setRecentOrders(recentOrders: List<RecentOrderWrapper>) {
        Logger.log("update($recentOrders) size = ${recentOrders.size}")
        this.recentOrders = recentOrders
        // The whole list is swapped at once, so every row is rebound rather than animated item by
        // item.
        notifyDataSetChanged()
    }

    /**
     * Example: with showEmptyState true, no orders gives 1 placeholder row and three orders give 3
     * rows. With showEmptyState false, an empty list gives 0 rows, so no view type is ever
     * requested.
     */
    override fun getItemCount(): Int = if (showEmptyState && recentOrders.isEmpty()) 1 else recentOrders.size

    override fun getItemViewType(position: Int): Int {
        // The sign-in check comes first, so a signed-out user with no orders sees the sign-in row,
        // not the empty state. Sign-in state is read on each call, so a change shows once rows are
        // rebound.
        return if (!DrabeLioApplication.isSignedIn && recentOrders.isEmpty()) {
            ViewType.SIGN_IN_TYPE.ordinal
        } else if (showEmptyState && recentOrders.isEmpty()) {
            ViewType.EMPTY_STATE_TYPE.ordinal
        } else {
            ViewType.ORDER_TYPE.ordinal
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only order cards need binding. The sign-in and empty-state holders receive their
        // callbacks at creation, so nothing is done for them here.
        when (viewHolder) {
            is RecentOrderViewHolder -> {
                val recentOrderWrapper = recentOrders[position]
                viewHolder.bind(recentOrderWrapper, object : ReorderDashboardHandler {
                    // Each card action goes to the callback whose work it needs (the callback
                    // names of RecentOrderCallbacks2 do not all say what the fragment does).
                    override fun reorderRequested() = recentOrderCallbacks.onSupportRequest(recentOrderWrapper.recentOrder)

                    override fun modifyOrder() = recentOrderCallbacks.onViewOrderDetails(recentOrderWrapper.recentOrder)

                    override fun cancelOrder() = recentOrderCallbacks.onShareOrder(recentOrderWrapper.recentOrder)

                    override fun completeTrip(recentOrder: RecentOrder) =
                        recentOrderCallbacks.onCallStore(recentOrderWrapper.recentOrder)

                    override fun startTrackingCurbsideOrder() = recentOrderCallbacks.onStartNewOrder()

                    override fun onPrimaryActionClick() = recentOrderCallbacks.onRateOrder(recentOrderWrapper.recentOrder)

                    override fun onOrderDetailsClick() = recentOrderCallbacks.onOrderTapped(recentOrderWrapper)

                    override fun onStoreClick() = recentOrderCallbacks.onCancelOrder(recentOrderWrapper.recentOrder)

                    override fun onReorderStoreClick() = recentOrderCallbacks.onReorder(recentOrderWrapper.recentOrder)
                })
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (ViewType.values()[viewType]) {
        ViewType.SIGN_IN_TYPE -> SignInViewHolder.create(
            parent,
            { emptyStateCallbacks.onRefresh() },
            { emptyStateCallbacks.onRetry() }
        )

        ViewType.EMPTY_STATE_TYPE -> EmptyStateViewHolder.create(parent, onBack = {
            emptyStateCallbacks.onClose()
        })

        ViewType.ORDER_TYPE -> RecentOrderViewHolder.create(parent)
    }
}
