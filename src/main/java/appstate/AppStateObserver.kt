package appstate

/**
 * Tells whether the app has a started activity, i.e. is in the foreground.
 */
interface AppStateObserver {
    val isInForeground: Boolean
}
