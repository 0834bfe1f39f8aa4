package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's "UserDefaults" preferences file, the one the debug panel lists.
 */
class PreferencesRepository(context: Context) : PreferencesProvider {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    override fun sharedPreferences(): SharedPreferences = preferences

    companion object {
        const val NAME = "UserDefaults"
    }
}
