/*
 * Adds the signature, User-Agent and device id headers to every outgoing request, plus the Bearer
 * token when the request lacks the No-Authentication marker and a token is stored.
 */
package app.galberia.network

import okhttp3.Interceptor
import okhttp3.Response

internal class HeadersInterceptor(
    private val signatureProvider: SignatureProvider,
    private val userAgentHeaderProvider: UserAgentHeaderProvider,
    private val deviceIdHeaderProvider: DeviceIdHeaderProvider,
    private val authorizationHeaderProvider: AuthorizationHeaderProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The signature is computed from the request as it arrived, over its path, query and body
        // only, so adding headers afterward leaves it valid.
        val headers = mutableListOf(
            signatureProvider.createSignatureHeader(request),
            userAgentHeaderProvider.buildHeader(),
            deviceIdHeaderProvider.buildHeader(),
        )
        val needsAuthorization = request.header("No-Authentication") == null
        if (needsAuthorization) {
            val authHeader = authorizationHeaderProvider.buildHeader()
            if (authHeader != null) {
                headers.add(authHeader)
            }
        }
        // The No-Authentication marker only controls this interceptor and is not sent.
        val newRequestBuilder = request.newBuilder()
        newRequestBuilder.removeHeader("No-Authentication")
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // the new one.
        headers.forEach { field ->
            newRequestBuilder.addHeader(field.name, field.value)
        }
        val newRequest = newRequestBuilder.build()
        return chain.proceed(newRequest)
    }
}
