/*
 * String user property, found in collections by its exact class.
 */
package app.userproperties

class LabelUserProperty(value: String): UserProperty<String>(value)
