package util.collections

/**
 * Holds at most one value in memory. Reading [data] before anything was [put] throws.
 */
class Cache<T> {
    private var value: T? = null
    private var present = false

    val data: T
        @Suppress("UNCHECKED_CAST")
        get() {
            check(present) { "Cache is empty" }
            return value as T
        }

    fun put(data: T) {
        value = data
        present = true
    }

    fun hasValue(): Boolean = present

    fun clear() {
        value = null
        present = false
    }
}
