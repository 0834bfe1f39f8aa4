package app.place

import app.model.store.DeliveryAddress
import app.model.store.Location2

/** A place found by a text search (autocomplete): its name, address, point, and the area it covers if known. */
interface Place {
    val placeName: String?
    val address: String
    val location: Location2
    val region: Region?
    val deliveryAddress: DeliveryAddress?
}
