package com.seltatix.drabelio.feature.location.search.pages

import app.common.getTodaySchedule
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Today's opening hours as "Monday 9:00 AM - 5:00 PM" (day name, start, end); an empty string
 * when today has no hours.
 */
val StoreSchedule.immediateStoreOpenTimings: String
    get() {
        val today = getTodaySchedule()
        val start = today.startTime ?: return ""
        val end = today.endTime ?: return ""
        val time = SimpleDateFormat("h:mm a", Locale.getDefault())
        return listOfNotNull(currentDayName, time.format(start), "-", time.format(end)).joinToString(" ")
    }
