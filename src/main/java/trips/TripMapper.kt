/*
 * Maps Radar addresses to the app's place models. toPlace fills an AppDeliveryAddress, with
 * missing fields set to empty strings and id set to 0, and toTrip wraps that payload in an
 * AppPlace with a name, the formatted address and the coordinates.
 */
package trips

import io.radar.sdk.model.RadarAddress
import app.place.AppLocation
import app.place.AppPlace
import app.place.AppDeliveryAddress

fun RadarAddress.toPlace(): AppDeliveryAddress {
    // Nulls are skipped, so number "12" with no street gives "12"; with neither, addressLabel or
    // "" is used.
    val street = listOfNotNull(number, street).joinToString(" ").ifEmpty { addressLabel ?: "" }

    return AppDeliveryAddress(
        building = "",
        city = city ?: "",
        id = 0L,
        phoneNumber = "",
        specialInstructions = "",
        streetAddress = street,
        zipCode = postalCode ?: ""
    )
}

fun RadarAddress.toTrip(query: String = ""): AppPlace {
    // A non-empty query replaces the name from addressLabel; the default empty query keeps addressLabel.
    val name = query.takeIf { it.isNotEmpty() } ?: addressLabel
    val address = formattedAddress ?: ""
    val location = AppLocation(coordinate.latitude, coordinate.longitude)
    val payload: AppDeliveryAddress? = toPlace()

    return AppPlace(
        name,
        address,
        location,
        null,
        payload
    )
}
