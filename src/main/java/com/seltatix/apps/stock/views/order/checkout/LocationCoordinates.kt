package com.seltatix.apps.stock.views.order.checkout

import android.location.Location
import app.model.store.Location2

/** The latitude and longitude of this location, as the map launcher takes them. */
fun Location.toCoordinates(): Location2 {
    val lat = latitude
    val lng = longitude
    return object : Location2 {
        override val latitude: Double = lat
        override val longitude: Double = lng
    }
}
