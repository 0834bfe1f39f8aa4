package app.userproperties

/**
 * Placeholder String property whose value is always null.
 */
class DefaultStringPropertyFour protected constructor(): UserProperty<String>(null)
