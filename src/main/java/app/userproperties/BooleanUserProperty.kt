/*
 * Plain Boolean user property, looked up by its exact class.
 */
package app.userproperties

class BooleanUserProperty(value: Boolean): UserProperty<Boolean>(value)
