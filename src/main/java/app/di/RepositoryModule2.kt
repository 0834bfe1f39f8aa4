package app.di

import app.data.GeocoderFactory
import place.PlaceRepository

class RepositoryModule2 {

    /**
     * Each call builds a new GeocoderFactory; callers do not share one.
     */
    fun provideRepository(): PlaceRepository {
        return GeocoderFactory()
    }
}
