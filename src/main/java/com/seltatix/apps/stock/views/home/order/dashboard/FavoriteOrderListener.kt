/*
 * Callback contract through which a favorite-order view reports edit or delete requests and store
 * selection or change.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store

interface FavoriteOrderListener {
    fun onFavoriteOrderEdit(order:FavoriteOrder)
    fun onFavoriteOrderDelete(order:FavoriteOrder)
    fun onStoreSelected(store:Store)
    fun onStoreChanged(store:Store)
}
