package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import rx.Observable

/** The device's last known location, from the platform's location providers. */
class LocationProvider(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    /** Emits the most recent last-known fix of any enabled provider, or completes empty. */
    @SuppressLint("MissingPermission")
    fun getLastLocation(): Observable<Location> = Observable.defer {
        val manager = locationManager ?: return@defer Observable.empty<Location>()
        val newest = manager.getProviders(true)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
        if (newest == null) Observable.empty() else Observable.just(newest)
    }
}
