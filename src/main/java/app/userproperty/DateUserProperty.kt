package app.userproperty

import app.userproperties.UserProperty
import org.joda.time.j_2

/**
 * Adds no state or behavior of its own beyond what UserProperty provides.
 */
class DateUserProperty constructor(value: j_2) :
    UserProperty<j_2>(value)
