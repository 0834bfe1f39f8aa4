package app.store

/**
 * One persisted value: get() falls back to a default when nothing is stored or after remove().
 */
interface ValueStore<T> {
    fun get(): T
    fun put(value: T)
    fun remove()
}
