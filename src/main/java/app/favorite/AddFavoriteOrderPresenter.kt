/*
 * Runs the favorite save on the IO dispatcher and reports back on Main to the attached
 * OrderSaveView. Progress is shown before the work and hidden on both success and failure, before
 * onOrderSaved or onError is called.
 */
package app.favorite

import app.core.OrderCache
import app.util4.BasePresenter
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves a favorite order under [name]: from the basket when one is given, else from the recent order.
 */
class AddFavoriteOrderPresenter : BasePresenter<OrderSaveView>() {

    fun saveFavoriteOrder(name: String, basket: Basket?, recentOrder: RecentOrder?) {
        view?.showProgress()
        scope.launch(Dispatchers.Main) {
            try {
                // withContext suspends the Main coroutine until the cache call finishes, and any
                // exception it throws reaches the catch below.
                val saved = withContext(Dispatchers.IO) {
                    if (basket != null) OrderCache.getInstance().createFavoriteFrom(basket.basketId, name)
                    else OrderCache.getInstance().createFavorite(recentOrder, name)
                }
                view?.hideProgress()
                view?.onOrderSaved(saved)
            } catch (e: Exception) {
                view?.hideProgress()
                view?.onError(e)
            }
        }
    }
}
