package app.contract

/**
 * A store of string preferences, such as StringPreferences; callers use it by type only.
 */
interface PreferenceStore
