/*
 * Boolean user property; collections find it by this exact class.
 */
package app.userproperties

class BooleanFlagUserProperty(value: Boolean): UserProperty<Boolean>(value)
