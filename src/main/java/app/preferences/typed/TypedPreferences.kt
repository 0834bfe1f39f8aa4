package app.preferences.typed

/**
 * Typed access to the app's preferences; the debug panel keeps its back-stack overlay switch here.
 */
interface TypedPreferences {
    fun isDebugOverlayEnabled(): Boolean

    fun setDebugOverlayEnabled(enabled: Boolean)
}
