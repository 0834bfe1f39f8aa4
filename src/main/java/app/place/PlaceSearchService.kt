/*
 * Declares a suspending lookup that turns a text query into matching places.
 */
package app.place

interface PlaceSearchService {

    suspend fun searchPlaces(query: String): List<AppPlace>
}
