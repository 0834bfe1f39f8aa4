package app.dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses the ordering API's times ("yyyyMMdd HH:mm", the store's local time). */
object DateParser {
    @JvmStatic
    fun parse(value: String?): Date? =
        value?.let { runCatching { SimpleDateFormat("yyyyMMdd HH:mm", Locale.US).parse(it) }.getOrNull() }
}
