/*
 * consume returns the value once, then null; value stays readable.
 */
package app.util3

class OneShotValue<T>(content: T) {
    val value: T = content
    private var consumed: Boolean = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}
