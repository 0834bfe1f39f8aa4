/*
 * Boolean user property, set apart from the others only by its class.
 */
package app.userproperties

class FlagUserProperty(value: Boolean): UserProperty<Boolean>(value)
