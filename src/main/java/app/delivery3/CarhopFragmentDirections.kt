package app.delivery3

/**
 * The host of a delivery address screen (its parent fragment or activity): when delivery is
 * unavailable, the screen asks it to go back to its first tab (carry-out).
 */
interface CarhopFragmentDirections {
    fun resetTab()
}
