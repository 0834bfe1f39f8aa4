package app.userproperties

/**
 * Placeholder String property whose value is always null.
 */
class DefaultStringPropertyThree protected constructor(): UserProperty<String>(null)
