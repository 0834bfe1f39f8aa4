package app.userproperties

/**
 * Placeholder String property whose value is always null.
 */
class DefaultStringPropertyTwo protected constructor(): UserProperty<String>(null)
