/*
 * A closed set of three serializable search modes.
 */
package app.location2

import java.io.Serializable

sealed class SearchMode : Serializable {
    object DefaultMode : SearchMode()

    object AlternateMode : SearchMode()

    object SpecialMode : SearchMode()
}
