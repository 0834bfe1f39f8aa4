package trips

import android.location.Location
import pi.f_2

internal fun f_2.toLocation(): Location {
    // Only latitude and longitude are set; every other Location field keeps its default.
    return Location("Radar").apply {
        latitude = a()
        longitude = b()
    }
}
