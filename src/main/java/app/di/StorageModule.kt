package app.di

import app.preferences.PreferencesProvider
import app.preferences.typed.TypedPreferences
import app.preferences.typed.TypedPreferencesImpl

/**
 * Provides [TypedPreferences] backed by the shared preferences repository.
 */
class StorageModule {

    /**
     * Wraps the given provider, so typed reads and writes go through its underlying preferences.
     */
    fun provideTypedPreferences(sharedPreferencesRepository: PreferencesProvider): TypedPreferences = TypedPreferencesImpl(sharedPreferencesRepository)
}
