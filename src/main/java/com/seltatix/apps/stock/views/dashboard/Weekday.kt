package com.seltatix.apps.stock.views.dashboard

import org.joda.time.DateTimeConstants

/**
 * day is the Joda-Time day-of-week value (MONDAY = 1 to SUNDAY = 7).
 */
internal enum class Weekday(val day: Int) {
    MONDAY(DateTimeConstants.MONDAY),
    TUESDAY(DateTimeConstants.TUESDAY),
    WEDNESDAY(DateTimeConstants.WEDNESDAY),
    THURSDAY(DateTimeConstants.THURSDAY),
    FRIDAY(DateTimeConstants.FRIDAY),
    SATURDAY(DateTimeConstants.SATURDAY),
    SUNDAY(DateTimeConstants.SUNDAY)
}
