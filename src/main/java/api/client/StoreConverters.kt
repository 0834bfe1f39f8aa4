/*
 * Extension helpers for StoreCache. They convert model locations and areas to Android and Maps
 * types, map DataOrigin to CacheMode, and format store lists for logs.
 */
package api.client

import android.location.Location
import app.delivery2.CachePolicy
import app.geo.SquareArea
import modes.CacheMode
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.model.store.DataOrigin
import app.model.store.Location2
import app.model.store.Place

private val gson = com.google.gson.Gson()

/**
 * Two stores give "([1,A],[2,B])"; an empty list gives "()".
 */
fun List<Place>.formatList() : String {
    return joinToString(prefix = "(", postfix = ")") { "[${it.id},${it.name}]" }
}

fun Location2.toLocation(): Location {
    // self is needed because inside apply, this refers to the new Location.
    val self = this
    return Location("app").apply {
        longitude = self.longitude
        latitude = self.latitude
    }
}

fun SquareArea.toLatLngBounds(): LatLngBounds =
        LatLngBounds(southWest.toLatLng(), northEast.toLatLng())

fun Location2.toLatLng(): LatLng {
    val self = this
    return LatLng(self.latitude, self.longitude)
}

/**
 * Only CACHE and ORIGINAL are mapped; any other origin throws IllegalStateException.
 */
fun DataOrigin.toSourceType(): CacheMode {
    val dataOrigin = this
    return when (dataOrigin) {
        CachePolicy.CACHE -> CacheMode.CachedData
        CachePolicy.ORIGINAL -> CacheMode.OriginalData
        else -> error("Unknown data origin ${dataOrigin}")
    }
}
