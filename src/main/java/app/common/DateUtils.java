/*
 * Date helpers that format and parse with US-locale SimpleDateFormat patterns and test whether a
 * date falls today or yesterday in the device's default calendar and time zone. formatDate appends
 * an English day ordinal for one specific pattern. isToday and isYesterday each build a Calendar
 * for the date and one for now, then compare era, year and day of year through isSameDay.
 */
package app.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

public class DateUtils {
    private static String formatDayOrdinal(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The suffix follows the last digit of the day, e.g. 22 % 10 = 2 gives 22nd and 31 gives
        // 31st.
        int remainder = cal.get(Calendar.DATE) % 10;
        // 11th, 12th and 13th always take "th"
        if (cal.get(Calendar.DATE) / 10 == 1)
            return cal.get(Calendar.DATE) + "th";
        if (remainder == 1)
            return cal.get(Calendar.DATE) + "st";
        else if (remainder == 2)
            return cal.get(Calendar.DATE) + "nd";
        else if (remainder == 3)
            return cal.get(Calendar.DATE) + "rd";
        return cal.get(Calendar.DATE) + "th";
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        String dateString = formatter.format(date);
        // Only this exact pattern gets the suffix, e.g. a Monday the 3rd of March gives "Monday,
        // Mar 3rd"; any other pattern is returned exactly as formatted.
        if ("EEEE, MMM".equals(format))
            dateString += " " + formatDayOrdinal(date);
        return dateString;
    }

    private static boolean isPreviousDay(Calendar now, Calendar check) {

        // A date in a later era than now cannot be the previous day, so it is rejected before any
        // calendar arithmetic.
        if (now.get(Calendar.ERA) < check.get(Calendar.ERA)) {
            return false;
        }

        // Cloning keeps the caller's calendar unchanged. add rolls over months and years, so 1
        // January is compared against 31 December of the year before.
        Calendar dayBefore = (Calendar) now.clone();
        dayBefore.add(Calendar.DATE, -1);
        return isSameDay(dayBefore, check);
    }

    private static boolean isSameDay(Calendar now, Calendar check) {
        // Day of year alone would match the same date in different years, so year and era must
        // match as well.
        return (now.get(Calendar.ERA) == check.get(Calendar.ERA) &&
                now.get(Calendar.YEAR) == check.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == check.get(Calendar.DAY_OF_YEAR));

    }

    public static boolean isToday(Date date) {
        Calendar check = Calendar.getInstance();
        check.setTime(date);
        Calendar today = Calendar.getInstance();
        return isSameDay(check, today);
    }

    public static boolean isYesterday(Date date) {
        Calendar check = Calendar.getInstance();
        check.setTime(date);
        Calendar today = Calendar.getInstance();
        return isPreviousDay(today, check);
    }

    public static Date parseDate(String dateString, String format) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        DateFormat formatter = new SimpleDateFormat(format, Locale.US);
        Date parsedDate = null;
        try {
            // Unparseable text is logged and null is returned, so callers must handle a null date.
            parsedDate = formatter.parse(dateString);
        } catch (ParseException e) {
            Logger.exception(e);
        }
        return parsedDate;
    }
}
