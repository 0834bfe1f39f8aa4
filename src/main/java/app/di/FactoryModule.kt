/*
 * Supplies a new map fragment factory and a new map view provider on each call.
 */
package app.di

import app.map.MapFragmentFactory
import app.map.MapViewProvider

@Suppress("unused")
class FactoryModule {

    fun provideFirstFactory(): MapFragmentFactory {
        return AutocompleteHintProvider()
    }

    fun provideSecondFactory(): MapViewProvider {
        return DefaultCheckoutFactory()
    }
}
