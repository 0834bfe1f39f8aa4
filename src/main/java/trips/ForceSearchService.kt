package trips

import app.place.AppPlace
import app.place.PlaceSearchService

/**
 * The search used when the user submits the text (GeocoderMode.ForceSearch): no country or
 * result-kind filter, so any place the text names is found.
 */
class ForceSearchService(
    private val fetcher: PlaceSearchService = TripFetcher()
) : PlaceSearchService {
    override suspend fun searchPlaces(query: String): List<AppPlace> = fetcher.searchPlaces(query)
}
