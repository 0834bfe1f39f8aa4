/*
 * Hour ranges of the day, each start inclusive and each end exclusive.
 */
package com.seltatix.apps.stock.views.dashboard

internal enum class DayPart(
    val start: Int,
    val end: Int
) {
    MORNING(start = 0, end = 11),
    AFTERNOON(start = 11, end = 17),
    EVENING(start = 17, end = 24)
}
