package app.favorite

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder

/** Screen that names and saves a favorite order. */
interface OrderSaveView {
    fun onOrderSaved(favoriteOrder: FavoriteOrder)
    fun showProgress()
    fun hideProgress()
    fun onError(e: Exception)
}
