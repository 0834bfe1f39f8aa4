/*
 * Converts LocalDate to and from nullable epoch milliseconds for Room; null passes through, and
 * dates are stored as start-of-day millis.
 */
package app.profile

import androidx.room.TypeConverter
import org.joda.time.LocalDate

class DateConverter {
    @TypeConverter
    fun toDateTime(value: Long?): LocalDate? {
        return value?.let { LocalDate(it) }
    }

    @TypeConverter
    fun toMillis(date: LocalDate?): Long? {
        return date?.toDateTimeAtStartOfDay()?.millis
    }
}
