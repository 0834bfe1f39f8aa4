package app.store

import com.google.gson.Gson

/**
 * Turns stored values into JSON and back with the given Gson.
 */
class GsonSerializer(private val gson: Gson) {
    fun <T> serialize(value: T): String = gson.toJson(value)

    fun <T> deserialize(json: String, type: Class<T>): T? = gson.fromJson(json, type)
}
