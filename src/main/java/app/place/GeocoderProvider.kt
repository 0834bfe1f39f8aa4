package app.place

/** Makes the place search (autocomplete or full search) that a GeocoderConfig asks for; null gives the default search. */
interface GeocoderProvider {
    fun create(geocoderConfig: GeocoderConfig?): PlaceSearchService
}
