package repository

import app.model.store.DeliveryAddress

/**
 * The signed-in user's saved delivery addresses.
 */
interface DeliveryAddressSource {
    fun list(): List<DeliveryAddress>

    fun remove(deliveryAddressToRemove: DeliveryAddress)
}
