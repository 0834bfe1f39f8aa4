package app.location

/**
 * Selects which map callback a queued MapAction waits for before it runs.
 */
enum class DelayType {
    /** When the onMapReady() listener is called */
    Initialization,

    /** When the onMapLoaded() listener is called */
    MapReady,
}
