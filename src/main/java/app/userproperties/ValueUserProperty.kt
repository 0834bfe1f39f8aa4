/*
 * String user property, keyed in collections by this class.
 */
package app.userproperties

class ValueUserProperty(value: String): UserProperty<String>(value)
