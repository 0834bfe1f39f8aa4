/*
 * String user property; its own class is its lookup key.
 */
package app.userproperties

class CodeUserProperty(value: String): UserProperty<String>(value)
