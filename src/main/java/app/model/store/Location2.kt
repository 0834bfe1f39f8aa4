/*
 * Latitude and longitude pair with an approximate distance in meters; the instance distance call
 * passes itself as the first point to the companion's distanceBetween, with precise off by
 * default.
 */
package app.model.store

import kotlin.math.sqrt

interface Location2 {
    val latitude: Double
    val longitude: Double

    companion object {
        fun distanceBetween(
            locationA: Location2,
            locationB: Location2,
            precise: Boolean,
        ): Double {
            return when {
                precise -> throw IllegalStateException("Precise calculation is TBD.")
                else -> {
                    // Flat-earth approximation: the longitude offset is shrunk by the cosine of
                    // the mean latitude, then Pythagoras on the two radian offsets is scaled by
                    // the radius. For two equator points one degree of longitude apart: 0.01745
                    // rad × 6371000 ≈ 111195 m.
                    val earthRadius = 6371000 // meters

                    val dLat = Math.toRadians(locationA.latitude - locationB.latitude)
                    // The sum is halved after conversion, so this is the mean latitude in radians.
                    val averageCosLatRad = Math.toRadians(locationA.latitude + locationB.latitude) / 2
                    val dLng = Math.toRadians(locationA.longitude - locationB.longitude) * Math.cos(averageCosLatRad)

                    val latitudeMaterial = dLat * dLat
                    val longitudeMaterial = dLng * dLng

                    sqrt(longitudeMaterial + latitudeMaterial) * earthRadius
                }
            }
        }
    }

    fun distance(
        location: Location2,
        precise: Boolean = false
    ) = distanceBetween(this, location, precise)
}
