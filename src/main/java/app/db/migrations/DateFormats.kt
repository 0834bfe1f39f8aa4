package app.db.migrations

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats of the ordering API's values. */
object DateFormats {
    /** A new (not thread-safe) format of the pattern, in US digits and names. */
    @JvmStatic
    fun forPattern(pattern: String): DateFormat = SimpleDateFormat(pattern, Locale.US)
}
