/*
 * String user property; lookups match this class exactly.
 */
package app.userproperties

class TextUserProperty(value: String): UserProperty<String>(value)
