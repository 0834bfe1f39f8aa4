/*
 * Carries only the numeric id of a completed check-in.
 */
package app.loyalty2

data class CheckinResult(
    val checkinId: Long,
)
