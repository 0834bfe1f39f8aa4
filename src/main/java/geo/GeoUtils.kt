package geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Distances on the earth's surface. */
object GeoUtils {
    /** Meters between two points. */
    @JvmStatic
    fun distance(from: LatLng, to: LatLng): Double {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0].toDouble()
    }
}
