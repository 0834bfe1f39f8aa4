/*
 * Groups store actions: favorites, selection with a DeliveryMode, details and calling. Each has an
 * empty default body, so implementers override only what they use.
 */
package app.map

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

interface StoreListener {

    fun addFavorite(store: Store) {}

    fun removeFavorite(store: Store) {}

    fun onStoreSelected(store: Store, deliveryMode: DeliveryMode) {}

    fun showStoreDetails(store: Store) {}

    fun onOpenDetails(store: Store) {}

    fun callStore(store: Store) {}

    object NoOpStoreListener : StoreListener
}
