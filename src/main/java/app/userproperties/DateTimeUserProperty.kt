package app.userproperties

import org.joda.time.LocalDate

/**
 * Wraps a LocalDate value and is keyed by this exact class in collections.
 */
class DateTimeUserProperty(value: LocalDate): UserProperty<LocalDate>(value)
