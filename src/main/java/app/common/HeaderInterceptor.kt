/*
 * OkHttp interceptor that adds one fixed header to every request passing through it, then hands
 * the request down the chain.
 */
package app.common

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val name: String, private val value: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val recentReq = original.newBuilder()
            .addHeader(name, value)
            .build()
        return chain.proceed(recentReq)
    }
}
