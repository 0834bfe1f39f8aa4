/*
 * String user property, told apart from the others by its class.
 */
package app.userproperties

class TagUserProperty(value: String): UserProperty<String>(value)
