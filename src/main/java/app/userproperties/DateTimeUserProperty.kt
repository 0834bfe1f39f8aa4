package app.userproperties

import org.joda.time.j_2

/**
 * Wraps a j_2 value and is keyed by this exact class in collections.
 */
class DateTimeUserProperty(value: j_2): UserProperty<j_2>(value)
