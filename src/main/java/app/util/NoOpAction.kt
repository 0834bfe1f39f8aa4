/*
 * Supplies a function that takes no arguments and does nothing.
 */
package app.util

object NoOpAction {
    fun doNothing() {}
}
