/*
 * Holds a latitude and longitude pair as a Location2, printed as DefaultLocation.
 */
package app.delivery2

data class GeoLocation(
    override val latitude: Double,
    override val longitude: Double
) : app.model.store.Location2 {

    override fun toString(): String = "DefaultLocation(latitude=$latitude, longitude=$longitude)"
}
