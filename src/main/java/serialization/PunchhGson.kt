/*
 * Callers share one Gson through PunchhGson.instance.gson(), and Kotlin's lazy builds that
 * instance on first access, synchronized by default, so every caller gets the same object. Each
 * date type's adapter comes from textAdapter, which pairs a parse function with a format function
 * and reads both JSON null and blank text as null.
 */
package serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/**
 * The Gson the loyalty client reads and writes its JSON with: ISO-8601 text for Joda DateTime and
 * LocalDate and for java.time.LocalDate; null stays null.
 */
class PunchhGson private constructor() {
    /**
     * Joda DateTime keeps the offset written in the text rather than moving to the default zone,
     * and java.time.LocalDate parses only the first ten characters, so a date-time string yields
     * its date part.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, textAdapter({ DateTime.parse(it, ISODateTimeFormat.dateTimeParser().withOffsetParsed()) }, { it.toString() }))
        .registerTypeAdapter(LocalDate::class.java, textAdapter({ LocalDate.parse(it, ISODateTimeFormat.localDateParser()) }, { it.toString() }))
        .registerTypeAdapter(java.time.LocalDate::class.java, textAdapter({ java.time.LocalDate.parse(it.take(10)) }, { it.toString() }))
        .create()

    fun gson(): Gson = gson

    companion object {
        @JvmStatic
        val instance: PunchhGson by lazy { PunchhGson() }

        private fun <T> textAdapter(read: (String) -> T, write: (T) -> String): TypeAdapter<T> =
            object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) {
                    if (value == null) out.nullValue() else out.value(write(value))
                }

                override fun read(input: JsonReader): T? {
                    if (input.peek() == JsonToken.NULL) {
                        input.nextNull()
                        return null
                    }
                    val text = input.nextString()
                    // Blank text reads as null instead of reaching the parser, which would throw
                    // on it.
                    return if (text.isBlank()) null else read(text)
                }
            }.nullSafe()
    }
}
