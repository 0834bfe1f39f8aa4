/*
 * Converts a LocalDateTime to a legacy Date by reading it in the JVM's default time zone.
 */
package app.util

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

@Suppress("DEPRECATION")
@Deprecated("Should be used only with legacy DrabeLioFramework API.")
fun LocalDateTime.toLegacyDate(): Date = Date.from(this.atZone(ZoneId.systemDefault()).toInstant())
