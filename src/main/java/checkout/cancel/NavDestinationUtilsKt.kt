package checkout.cancel

import n1.n_2

fun n_2.isOnDestination(destinationId: Int): Boolean {
    return isOnDestinationSafe(destinationId)
}

/**
 * An IllegalArgumentException from the lookup counts as not being on that destination.
 */
private fun n_2.isOnDestinationSafe(destinationId: Int): Boolean {
    return try {
        x(destinationId).f().n() == destinationId
    } catch (e: IllegalArgumentException) {
        false
    }
}
