/*
 * Presenter for the checkout-success screen that reads the current user profile and passes a
 * favorite order to the order cache. Coroutines start on the main thread, and the cache call moves
 * to the IO dispatcher. Errors and completion go back to the attached view.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.apps.stock.DrabeLioApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.OrderCache
import app.util4.BasePresenter
import app.model.store.UserProfile

class CheckoutSuccessViewModel : BasePresenter<CheckoutSuccessView>() {

    // Runs the action on the main thread, reports failures to the view and optionally shows a loading state meanwhile.
    private fun launchWithLoading(withLoading: Boolean = true, action: suspend () -> Unit) {
        scope.launch(Dispatchers.Main) {
            try {
                if (withLoading) {
                    requireView().showLoading()
                }
                action()
            } catch (e: Throwable) {
                requireView().showError(e)
            } finally {
                // This runs in finally, so loading hides after success or failure. It uses the
                // same guard as showLoading, so the show and hide calls stay paired.
                if (withLoading) {
                    requireView().hideLoading()
                }
            }
        }
    }

    fun getOrderRepository() : UserProfile? {
        return DrabeLioApplication.appComponent().getUserRepository().getCurrentUser()
    }

    fun saveFavoriteOrder(favOrder: FavoriteOrder) {
        launchWithLoading(false) {
            // Cache work runs on IO, and onSaveFinished is called only if that work returns
            // without throwing.
            withContext(Dispatchers.IO) {
                OrderCache.getInstance().deleteFavorite(favOrder)
            }

            requireView().onSaveFinished()
        }
    }

}
