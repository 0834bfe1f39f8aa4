/*
 * Builds the x-pch-digest header by signing the request's path with its query and its body text
 * using the configured secret.
 */
package app.galberia.network

import galberia.GalberiaConfig as PunchhConfig
import okhttp3.Request

internal class SignatureProvider(
    private val galberiaConfig: PunchhConfig,
) {
    fun createSignatureHeader(request: Request): HeaderField {
        val requestUrl = request
            .url
            .urlToPath()
        // With no body, only the path and query are signed.
        val requestBody = request
            .body
            ?.bodyToString()
        val digest = RequestSigner
            .sign(galberiaConfig.secret(), requestUrl, requestBody)
        return HeaderField("x-pch-digest", digest)
    }
}
