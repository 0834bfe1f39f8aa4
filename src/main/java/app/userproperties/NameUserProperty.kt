/*
 * String user property; this class is its key in collections.
 */
package app.userproperties

class NameUserProperty(value: String): UserProperty<String>(value)
