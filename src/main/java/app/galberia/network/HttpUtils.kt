/*
 * Turns a request body and URL into the strings that are signed.
 */
package app.galberia.network

import okhttp3.HttpUrl
import okhttp3.RequestBody
import okio.Buffer

internal fun RequestBody.bodyToString() = readBody(this)
internal fun HttpUrl.urlToPath() = buildPathWithQuery(this)

private fun readBody(requestBody: RequestBody) = Buffer()
    .also(requestBody::writeTo)
    .readUtf8()
/**
 * For example, /v1/users/balance?client=abc keeps its encoded path and query, and with no query
 * only the path is returned.
 */
private fun buildPathWithQuery(url: HttpUrl): String = buildString {
    append(url.encodedPath)
    url.encodedQuery?.let { encodedQuery -> append("?$encodedQuery") }
}
