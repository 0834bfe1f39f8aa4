/*
 * Adding a product goes through the view-model. Removing a product or changing its quantity goes
 * straight to the BasketManager singleton, and each removal is logged to analytics first. One
 * handler serves one action, and run is its only entry point.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.analytics.AnalyticsTracker
import basket.navigation.BasketAction
import basket.navigation.BasketEvent
import modes.CacheMode
import checkout.BasketSubmissionInfoError
import checkout.AddProductEvent
import app.core.BasketManager
import app.core.MenuCache

/**
 * Runs a single [BasketAction] against the basket — mutating the BasketManager,
 * applying post-action updates, pushing any error back through the
 * view-model's `eventLiveData` and finally clearing the loading state.
 */
internal class BasketActionHandler(
    private val event: BasketAction,
    private val viewModel: BasketViewModel,
) {

    suspend fun run() {
        try {
            applyEvent()
            // Both refreshes read viewModel.basket again, so each sees the basket as it is after
            // the action. A null basket skips them without error.
            viewModel.basket?.let { viewModel.updateBasketData(it) }
            viewModel.basket?.let { viewModel.updateBasket(it) }
        } catch (throwable: Throwable) {
            // Any throwable, including the error for an unknown action, becomes a
            // BasketSubmissionInfoError event instead of reaching the caller.
            postError(throwable)
        } finally {
            // Because this is in finally, the loading state is cleared on both success and
            // failure, so the UI is not left loading after run returns.
            viewModel.loadingState.value = false
        }
    }

    private fun postError(throwable: Throwable) {
        // postValue allows this to be called from a background thread, and observers receive the
        // event later on the main thread.
        viewModel.eventLiveData.postValue(BasketSubmissionInfoError(throwable).toEvent())
    }

    private fun applyEvent() {
        when (event) {
            is BasketAction.Add -> {
                // A cross-sell product is added directly only if every modifier category already
                // has its required modifiers. Otherwise AddProductEvent is posted so they can be
                // chosen first. An empty category list counts as all selected.
                if (event.isCrossSellAdd) {
                    val categories = MenuCache.getInstance()
                        .loadModifierCategories(event.product, CacheMode.OriginalData, false)
                    val allSelected = categories.all { it.areAllRequiredModifiersSelected() }
                    if (allSelected) {
                        viewModel.addProductToBasket(event.product)
                    } else {
                        viewModel.eventLiveData.postValue(
                            AddProductEvent(event.product).toEvent()
                        )
                    }
                } else {
                    viewModel.addProductToBasket(event.product)
                }
            }
            is BasketAction.Remove -> {
                // The item is logged to analytics before it is removed, using its name and
                // totalCost at that moment.
                AnalyticsTracker.shared.trackItemRemoved(
                    event.basketProduct.name,
                    event.basketProduct.totalCost
                )
                BasketManager.getInstance()
                    .removeProducts(listOf(event.basketProduct))
            }
            is BasketAction.Increment -> {
                BasketManager.getInstance()
                    .updateQuantity(event.basketProduct, event.basketProduct.quantity + 1)
            }
            is BasketAction.Decrement -> {
                val quantity = event.basketProduct.quantity
                // For example, quantity 1 removes the line instead of going to 0, while quantity 3
                // becomes 2.
                val quantityIsValid = quantity > 1
                if (!quantityIsValid) {
                    AnalyticsTracker.shared.trackItemRemoved(
                        event.basketProduct.name,
                        event.basketProduct.totalCost
                    )
                    BasketManager.getInstance().removeProducts(listOf(event.basketProduct))
                } else {
                    BasketManager.getInstance()
                        .updateQuantity(event.basketProduct, event.basketProduct.quantity - 1)
                }
            }
            is BasketAction.UpdateQuantity -> {
                // The requested quantity is passed on unchecked here, and unlike Decrement, zero
                // or less is not turned into a removal.
                BasketManager.getInstance()
                    .updateQuantity(event.basketProduct, event.quantity)
            }
            else -> error("Unknown action = $event")
        }
    }
}
