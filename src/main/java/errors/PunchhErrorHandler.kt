package errors

import app.reporting.CrashReporter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaHttpException
import galberia.GalberiaError
import retrofit2.HttpException
import java.io.IOException

/**
 * The loyalty client's error handler: turns an HTTP error answer into a GalberiaHttpException
 * carrying the body's {"errors": {field: [messages]}} entries (its message is the first one),
 * passes network failures on unchanged, and reports anything else before passing it on.
 */
class PunchhErrorHandler(private val crashReporter: CrashReporter) {

    fun handle(throwable: Throwable): Throwable = when (throwable) {
        is HttpException -> GalberiaHttpException(throwable.code(), parseErrors(throwable), throwable)
        is IOException -> throwable
        else -> throwable.also { crashReporter.recordException(it) }
    }

    private fun parseErrors(exception: HttpException): List<GalberiaError> {
        val body = try {
            exception.response()?.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        if (body.isNullOrBlank()) return emptyList()
        return try {
            val root = JsonParser.parseString(body)
            val errors = if (root.isJsonObject) root.asJsonObject.get("errors") else null
            when {
                errors == null || errors.isJsonNull -> emptyList()
                errors.isJsonObject -> fieldErrors(errors.asJsonObject)
                errors.isJsonArray -> errors.asJsonArray.map { GalberiaError("base", it.asString) }
                else -> listOf(GalberiaError("base", errors.asString))
            }
        } catch (e: RuntimeException) {
            emptyList()
        }
    }

    private fun fieldErrors(errors: JsonObject): List<GalberiaError> =
        errors.entrySet().flatMap { (field, value) ->
            if (value.isJsonArray) value.asJsonArray.map { GalberiaError(field, it.asString) }
            else listOf(GalberiaError(field, value.asString))
        }
}
