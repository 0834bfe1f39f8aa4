package app.userproperties

/**
 * Placeholder String property whose value is always null.
 */
class DefaultStringPropertyOne protected constructor(): UserProperty<String>(null)
