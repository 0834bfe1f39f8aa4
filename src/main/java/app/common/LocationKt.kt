/*
 * Converts an Android Location into a latitude/longitude GeoLocation.
 */
package app.common

import android.location.Location
import app.delivery2.GeoLocation

fun Location.toLatLng(): GeoLocation {
    return GeoLocation(latitude, longitude)
}
