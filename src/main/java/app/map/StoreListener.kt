package app.map

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

/**
 * Every callback does nothing by default, so implementers override only the events they handle.
 */
interface StoreListener {

    fun onStoreSelected(store: Store) {}

    fun onStoreDeliveryModeSelected(store: Store, deliveryMode: DeliveryMode) {}

    fun onStoreDetailsOpened(store: Store) {}

    fun onStoreDirectionsRequested(store: Store) {}

    fun onStoreCallRequested(store: Store) {}

    fun onStoreOrderRequested(store: Store) {}

    object NoOpStoreListener : StoreListener
}
