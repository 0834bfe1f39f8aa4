/*
 * Shifts a location by degrees, or by metres converted to degrees using a 6371000 m earth radius.
 */
package app.place

import app.model.store.Location2 as Location

fun Location.offsetDegrees(deltaLatitude: Double, deltaLongitude: Double): AppLocation {
    val newLat = latitude + deltaLatitude
    val newLng = longitude + deltaLongitude
    return AppLocation(newLat, newLng)
}

fun Location.offsetMeters(deltaLatitudeInMeters: Double, deltaLongitudeInMeters: Double): AppLocation {
    val earthRadius = 6371000.0 // earth radius in meters
    val deltaLat = Math.toDegrees(deltaLatitudeInMeters / earthRadius)
    // A degree of longitude shrinks with cos(latitude): 1000 m is about 0.009° at the equator but
    // about 0.018° at 60°.
    val deltaLng = Math.toDegrees(deltaLongitudeInMeters / (earthRadius * Math.cos(Math.toRadians(latitude))))
    return offsetDegrees(deltaLat, deltaLng)
}
