package app.preferences.typed

import app.preferences.PreferencesProvider

/**
 * Keeps the provider whose shared preferences back the typed values.
 */
class TypedPreferencesImpl(private val preferencesProvider: PreferencesProvider) : TypedPreferences
