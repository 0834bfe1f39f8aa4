/*
 * Named place with a string id and latitude and longitude as plain doubles.
 */
package app.model.store

interface Place {
    val id: String
    val name: String
    val latitude: Double
    val longitude: Double
}
