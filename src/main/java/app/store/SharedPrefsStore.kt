package app.store

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps one value as JSON in the shared preferences file called [name]. A missing or unreadable
 * value reads as [defaultValue].
 */
class SharedPrefsStore<T>(
    context: Context,
    name: String,
    private val type: Class<T>,
    private val defaultValue: T,
    private val serializer: GsonSerializer = GsonSerializer(com.google.gson.Gson())
) : ValueStore<T> {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun get(): T =
        preferences.getString(KEY, null)
            ?.let { runCatching { serializer.deserialize(it, type) }.getOrNull() }
            ?: defaultValue

    override fun put(value: T) {
        preferences.edit().putString(KEY, serializer.serialize(value)).apply()
    }

    override fun remove() {
        preferences.edit().remove(KEY).apply()
    }

    private companion object {
        const val KEY = "value"
    }
}
