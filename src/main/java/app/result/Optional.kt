/*
 * Wraps a value that may be missing. Absent is one shared object typed Optional<Nothing>, so
 * covariance lets it stand in for any Optional<T>.
 */
package app.result

sealed class Optional<out T> {
    abstract fun get(): T?

    abstract fun isPresent(): Boolean

    class Present<T>(
        val value: T,
    ) : Optional<T>() {
        override fun get(): T = value

        /**
         * A Present holding null still reports isPresent as false.
         */
        override fun isPresent() = value != null
    }

    object Absent : Optional<Nothing>() {
        override fun get() = null

        override fun isPresent() = false
    }
}
