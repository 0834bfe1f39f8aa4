package app.preferences.typed

/**
 * Typed access to the app's preferences; no caller reads through it yet.
 */
interface TypedPreferences
