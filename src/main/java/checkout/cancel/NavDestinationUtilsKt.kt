/*
 * Tells whether a destination id has an entry in the NavController back stack, treating the
 * lookup's IllegalArgumentException as false.
 */
package checkout.cancel

import androidx.navigation.NavController

fun NavController.isOnDestination(destinationId: Int): Boolean {
    return isOnDestinationSafe(destinationId)
}

private fun NavController.isOnDestinationSafe(destinationId: Int): Boolean {
    return try {
        getBackStackEntry(destinationId).destination.id == destinationId
    } catch (e: IllegalArgumentException) {
        false
    }
}
