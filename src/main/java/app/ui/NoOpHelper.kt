/*
 * Provides a function that does nothing, exposed to Java as a static method.
 */
package app.ui

object NoOpHelper {

    @JvmStatic
    fun doNothing() = Unit
}
