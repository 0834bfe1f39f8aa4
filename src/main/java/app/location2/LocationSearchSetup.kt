/*
 * Holds the search mode and whether a schedule is required, as a Serializable value.
 */
package app.location2

import java.io.Serializable

data class LocationSearchSetup(
    val screen: SearchMode,
    val requiresSchedule: Boolean
) : Serializable
