package trips

import pi.a_2
import app.place.AppLocation
import app.place.AppPlace
import place.DeliveryAddress

/**
 * Missing parts become empty strings, so the address never holds null text fields.
 */
fun a_2.toPlace(): DeliveryAddress {
    val country = b() ?: ""
    val city = g() ?: ""
    val addressLine1 = e() ?: ""
    val addressLine2 = f() ?: ""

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

fun a_2.toTrip(query: String = ""): AppPlace {
    // A non-empty query replaces the name from d(); the default empty query keeps d().
    val name = query.takeIf { it.isNotEmpty() } ?: d()
    val address = a() ?: ""
    val location = AppLocation(c().a(), c().b())
    val payload: DeliveryAddress? = toPlace()

    return AppPlace(
        name,
        address,
        location,
        null,
        payload
    )
}
