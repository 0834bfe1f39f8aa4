package com.seltatix.DrabeLioCoreSDK.Errors

/**
 * No store calendar of the requested type exists.
 */
class CalendarNotFound : DrabeLioException("Calendar not found")
