/*
 * Grows a region by degree margins, or just enough to contain a given location, always returning a
 * new AppRegion.
 */
package app.place

import app.model.store.Location2 as Location

fun Region.expandBy(latitudeDelta: Double, longitudeDelta: Double): AppRegion {
    val newSwLat = southWest.latitude - latitudeDelta
    val newSwLng = southWest.longitude - longitudeDelta
    val newNeLat = northEast.latitude + latitudeDelta
    val newNeLng = northEast.longitude + longitudeDelta

    return AppRegion(AppLocation(newSwLat, newSwLng), AppLocation(newNeLat, newNeLng))
}

/**
 * Takes the smaller south-west and larger north-east coordinates: corners (10, 20) and (11, 21)
 * with location (12, 19) become (10, 19) and (12, 21).
 */
fun Region.includeLocation(location: Location): AppRegion {
    return AppRegion(
        AppLocation(
            latitude = Math.min(southWest.latitude, location.latitude),
            longitude = Math.min(southWest.longitude, location.longitude)
        ),
        AppLocation(
            latitude = Math.max(northEast.latitude, location.latitude),
            longitude = Math.max(northEast.longitude, location.longitude)
        )
    )
}
