package app.profile

import androidx.room.TypeConverter
import org.joda.time.j_2

/**
 * Null maps to null in both directions, so an absent date round-trips.
 */
class DateConverter {
    @TypeConverter
    fun toDateTime(value: Long?): j_2? {
        return value?.let { j_2(it) }
    }

    @TypeConverter
    fun toMillis(date: j_2?): Long? {
        return date?.v()?.x()
    }
}
