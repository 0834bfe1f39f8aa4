/*
 * Serializable page keys; toString lowercases the name, so Nearby gives nearby-page.
 */
package app.location2

import java.io.Serializable
import java.util.Locale

sealed class PageName(val name: String) : Serializable {
    override fun toString() = "${name.lowercase(Locale.getDefault())}-page"

    object Nearby : PageName("Nearby")

    object Recents : PageName("Recents")

    object Favorites : PageName("Favorites")
}
