package app.preferences

import android.content.SharedPreferences

/**
 * Hands out the app's shared preferences, for stores that keep flags and small values there.
 */
interface PreferencesProvider {
    fun sharedPreferences(): SharedPreferences
}
