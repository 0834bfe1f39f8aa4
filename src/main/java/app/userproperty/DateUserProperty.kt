/*
 * Wraps a Joda LocalDate as a user property value.
 */
package app.userproperty

import app.userproperties.UserProperty
import org.joda.time.LocalDate

class DateUserProperty constructor(value: LocalDate) :
    UserProperty<LocalDate>(value)
