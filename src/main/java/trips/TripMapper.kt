package trips

import io.radar.sdk.model.RadarAddress
import app.place.AppLocation
import app.place.AppPlace
import place.DeliveryAddress

/**
 * Missing parts become empty strings, so the address never holds null text fields.
 */
fun RadarAddress.toPlace(): DeliveryAddress {
    val country = this.country ?: ""
    val city = this.city ?: ""
    val addressLine1 = countryCode ?: ""
    val addressLine2 = neighborhood ?: ""

    return DeliveryAddress(
        countryCode = addressLine1,
        countryName = country,
        postalCode = 0,
        regionCode = "",
        regionName = "",
        cityName = city,
        areaName = addressLine2
    )
}

fun RadarAddress.toTrip(query: String = ""): AppPlace {
    // A non-empty query replaces the name from addressLabel; the default empty query keeps addressLabel.
    val name = query.takeIf { it.isNotEmpty() } ?: addressLabel
    val address = formattedAddress ?: ""
    val location = AppLocation(coordinate.latitude, coordinate.longitude)
    val payload: DeliveryAddress? = toPlace()

    return AppPlace(
        name,
        address,
        location,
        null,
        payload
    )
}
