package maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** Map areas around a point, and whether the app may read the device location. */
object MapBounds {
    private const val METERS_PER_DEGREE = 111_320.0

    /** The square of the given half-side in meters centred on center. */
    @JvmStatic
    fun boundsAround(center: LatLng, meters: Double): LatLngBounds {
        val dLat = meters / METERS_PER_DEGREE
        val dLng = meters / (METERS_PER_DEGREE * Math.cos(Math.toRadians(center.latitude)))
        return LatLngBounds(LatLng(center.latitude - dLat, center.longitude - dLng), LatLng(center.latitude + dLat, center.longitude + dLng))
    }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
