/*
 * Converts a Radar coordinate into an Android Location with provider "Radar", copying only
 * latitude and longitude.
 */
package trips

import android.location.Location
import io.radar.sdk.model.RadarCoordinate

internal fun RadarCoordinate.toLocation(): Location {
    return Location("Radar").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }
}
