/*
 * Plain String user property, keyed by its exact class.
 */
package app.userproperties

class StringUserProperty(value: String): UserProperty<String>(value)
