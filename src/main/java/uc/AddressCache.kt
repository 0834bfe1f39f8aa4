package uc

/**
 * Holds the last loaded value in memory, shared by every instance of the same process, so a screen
 * opened again shows the saved delivery addresses without loading them first.
 */
class AddressCache<T : Any> {

    fun hasData(): Boolean = data != null

    /** Throws when nothing was stored yet; check hasData first. */
    @Suppress("UNCHECKED_CAST")
    fun getData(): T = data as T? ?: throw IllegalStateException("No cached addresses")

    fun setData(value: T) {
        data = value
    }

    private companion object {
        @Volatile
        var data: Any? = null
    }
}
