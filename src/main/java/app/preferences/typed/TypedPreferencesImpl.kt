/*
 * Reads and writes the debug-overlay flag under one key in the provider's shared preferences.
 */
package app.preferences.typed

import app.preferences.PreferencesProvider

/**
 * Keeps the provider whose shared preferences back the typed values.
 */
class TypedPreferencesImpl(private val preferencesProvider: PreferencesProvider) : TypedPreferences {

    override fun isDebugOverlayEnabled(): Boolean =
        preferencesProvider.sharedPreferences().getBoolean(KEY_DEBUG_OVERLAY, false)

    override fun setDebugOverlayEnabled(enabled: Boolean) {
        // apply commits to memory at once and to disk in the background, without returning a
        // result.
        preferencesProvider.sharedPreferences().edit().putBoolean(KEY_DEBUG_OVERLAY, enabled).apply()
    }

    private companion object {
        const val KEY_DEBUG_OVERLAY = "debug_overlay_enabled"
    }
}
