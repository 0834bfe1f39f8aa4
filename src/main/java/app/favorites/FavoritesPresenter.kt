package app.favorites

import app.core.OrderCache
import app.util4.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import modes.CacheMode

/**
 * Loads the favorite orders off the main thread and hands them to the attached view.
 */
class FavoritesPresenter : BasePresenter<FavoritesView>() {

    /** Shows the cached favorites. */
    fun loadFavorites() = load(CacheMode.CachedData)

    /**
     * Shows the favorites again after OrdersUpdated: the cache already holds what was fetched (a
     * fetch from the service would post OrdersUpdated again, and the screen would refresh forever).
     */
    fun refreshFavorites() = load(CacheMode.CachedData)

    private fun load(cacheMode: CacheMode) {
        scope.launch(Dispatchers.Main) {
            val orders = try {
                withContext(Dispatchers.IO) { OrderCache.getInstance().getFavoriteOrders(cacheMode) }
            } catch (e: Exception) {
                return@launch
            }
            view?.setFavoriteOrders(orders)
        }
    }
}
