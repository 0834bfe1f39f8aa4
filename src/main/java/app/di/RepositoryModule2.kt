/*
 * Provides a new GeocoderFactory on each call, typed as PlaceRepository.
 */
package app.di

import app.data.GeocoderFactory
import app.place.GeocoderProvider as PlaceRepository

class RepositoryModule2 {

    fun provideRepository(): PlaceRepository {
        return GeocoderFactory()
    }
}
