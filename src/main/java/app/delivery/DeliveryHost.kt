package app.delivery

import app.model.store.DeliveryAddress
import app.model.store.Place

/**
 * Called by AppDeliveryFragment to notify the 'host' that an address has been selected.
 */
interface DeliveryHost {
    /**
     * Receives the store chosen for the address together with the address itself.
     */
    fun showDeliveryAddress(store: Place, deliveryAddress: DeliveryAddress)
}
