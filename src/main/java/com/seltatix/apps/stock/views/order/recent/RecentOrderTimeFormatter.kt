/*
 * Builds the one-line time label for a recent order. formatTime picks one of three texts. An ASAP
 * order still in progress gets a minutes range. Any other order gets its parsed ready time, split
 * into a date word and a clock time. That time is worded as completed when the order is finished
 * and as scheduled otherwise. The private helpers only join localized string resources, and
 * isTomorrow backs the date word alongside DateUtils.isToday.
 */
package com.seltatix.apps.stock.views.order.recent

import android.content.Context
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.zipscene.mobile.sns.R
import app.common.DateUtils
import app.util.toLegacyDate
import orders.recent.isAsap
import orders.recent.isFinished
import orders.recent.minutesRange
import orders.recent.parseReadyTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

object RecentOrderTimeFormatter {

    fun formatTime(context: Context, recentOrder: RecentOrder): String {
        // The ASAP branch runs before any ready time is parsed, so an unfinished ASAP order never
        // reaches parseReadyTime. A finished ASAP order falls through and shows a date and time
        // like any other order.
        if (recentOrder.isAsap() && !recentOrder.isFinished()) {
            return asapRemainingText(context, recentOrder)
        }

        val date = recentOrder.parseReadyTime().toLegacyDate()
        val formattedTime = DateUtils.formatDate(date, "h:mm a")
        // Example: a ready time of 5:30 PM today gives "today" and "5:30 PM". The same time three
        // days later gives a date such as "03/7" instead, since MM pads the month and d does not.
        val formattedDate = when {
            DateUtils.isToday(date) -> context.getString(R.string.today).lowercase(Locale.ROOT)
            isTomorrow(date) -> context.getString(R.string.tomorrow).lowercase(Locale.ROOT)
            else -> DateUtils.formatDate(date, "MM/d")
        }

        return if (recentOrder.isFinished()) {
            completedTimeText(context, formattedDate, formattedTime)
        } else {
            scheduledTimeText(context, formattedDate, formattedTime)
        }
    }

    private fun asapRemainingText(context: Context, recentOrder: RecentOrder): String {
        // max is also the quantity for getQuantityString, so the plural wording follows the upper
        // end of the range while the text shows min, a dash and max.
        val (min, max) = recentOrder.minutesRange(5)
        val duration = context.resources.getQuantityString(
            R.plurals.order_asap_complete_time_duration,
            max,
            min,
            "-",
            max
        )
        return context.getString(R.string.carryout_order_asap_remaining_time_first_part) + " " + duration
    }

    private fun completedTimeText(context: Context, formattedDate: String, formattedTime: String): String {
        val firstPart = context.getString(R.string.order_completed_time_first_time, formattedDate)
        val secondPart = context.getString(R.string.order_completed_time_second_time, formattedTime)
        return "$firstPart $secondPart"
    }

    private fun scheduledTimeText(context: Context, formattedDate: String, formattedTime: String): String {
        val firstPart = context.getString(R.string.carryout_order_scheduled_remaining_time_first_part, formattedDate)
        val secondPart = context.getString(R.string.carryout_order_scheduled_remaining_time_second_part, formattedTime)
        return "$firstPart $secondPart"
    }

    private fun isTomorrow(date: Date): Boolean {
        val check = Calendar.getInstance().apply { time = date }
        // Adding one day to now also rolls the year, so on the last day of a year the check
        // compares against day 1 of the next year. Both calendars use the default time zone.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        return check.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
            check.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)
    }
}
