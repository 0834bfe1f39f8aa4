/*
 * Turns a Location2 into an Android Location that carries only its latitude and longitude.
 */
package app.location2

import android.location.Location
import app.model.store.Location2

fun Location2.toLocation() = buildLocation()

private fun Location2.buildLocation() = Location("User location").also {
    it.latitude = latitude
    it.longitude = longitude
}
