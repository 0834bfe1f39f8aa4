/*
 * Maps a GeocoderConfig to a PlaceSearchService. ForceSearch gets a ForceSearchService. Pickup and
 * Delivery get TripFetchers restricted to country code US, each with its own list of
 * address-component filters. Any other config, including null, gets a TripFetcher with default
 * parameters.
 */
package app.data

import app.place.GeocoderConfig
import app.place.GeocoderProvider
import app.place.PlaceSearchService
import trips.AddressComponent
import trips.ForceSearchService
import trips.RequestParams
import trips.TripFetcher

class GeocoderFactory: GeocoderProvider {
    override fun create(geocoderConfig: GeocoderConfig?): PlaceSearchService {
        // Matches by equality, so any config that is not one of the three GeocoderMode values
        // falls to else.
        return when (geocoderConfig) {
            GeocoderMode.ForceSearch -> ForceSearchService()
            // Pickup allows eight component kinds, from exact addresses up to state.
            GeocoderMode.Pickup -> TripFetcher(RequestParams(countryCode = "US",
                componentFilters = listOf(
                    AddressComponent.Address,
                    AddressComponent.Intersection,
                    AddressComponent.Street,
                    AddressComponent.Neighborhood,
                    AddressComponent.PostalCode,
                    AddressComponent.Locality,
                    AddressComponent.County,
                    AddressComponent.State)))
            // Delivery allows only Address and Intersection, a narrower list than Pickup's.
            GeocoderMode.Delivery -> TripFetcher(RequestParams(countryCode = "US", componentFilters = listOf(
                AddressComponent.Address,
                AddressComponent.Intersection)))
            else -> TripFetcher()
        }
    }
}
