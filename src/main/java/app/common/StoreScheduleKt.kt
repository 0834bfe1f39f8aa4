package app.common

import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.joda.time.format.DateTimeFormat

private val timeFormatter = DateTimeFormat.forPattern("HH:mm")

/**
 * @return The schedule's start/end times keyed by the date of their start time in the system time zone.
 * Entries starting on the same date keep only the last one.
 */
fun StoreSchedule.scheduleByDate(): Map<LocalDate, StartEndTime> {
    // Two windows on the same local date, such as a lunch and a dinner shift, collapse to
    // whichever comes later in the list.
    return schedule.map {
        it.startTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() to it
    }.toMap()
}

/**
 * The schedule for the store's current day name.
 * Returns an empty schedule if the current day name is not a known day.
 */
fun StoreSchedule.getTodaySchedule(): StartEndTime {
    // The match is exact and case-sensitive, so "monday" or a null name gives an empty schedule.
    return when (currentDayName) {
        "Sunday" -> sunday
        "Monday" -> monday
        "Tuesday" -> tuesday
        "Wednesday" -> wednesday
        "Thursday" -> thursday
        "Friday" -> friday
        "Saturday" -> saturday
        else -> StartEndTime()
    }
}

/**
 * @return The dates of the schedule's start times in the system time zone.
 */
fun StoreSchedule.getScheduleDates(): List<LocalDate> {
    // Keeps the list order and any duplicate dates, unlike scheduleByDate.
    return schedule.map {
        it.startTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }
}

/**
 * Returns true if the given date/time falls within one of the schedule's start/end times.
 */
fun StoreSchedule.isOpenAt(dateTime: Date): Boolean {
    schedule.forEach {
        // Both bounds are inclusive, so a time exactly equal to an end time counts as open. An
        // empty schedule always reports closed.
        if (dateTime.time >= it.startTime.time && dateTime.time <= it.endTime.time) {
            return true
        }
    }
    return false
}
