package api.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the servers which client sends a request: the app's client id (R.string.appClientId) and
 * the API family it was set up for, as the application's start sets them with [init]. Until then
 * requests pass unchanged.
 */
class ClientInfoInterceptor : Interceptor {

    enum class Source(val value: String) { DrabeLio("drabelio") }

    override fun intercept(chain: Interceptor.Chain): Response {
        val id = clientId ?: return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder()
                .header("X-Client-Id", id)
                .header("X-Client-Source", source.value)
                .build()
        )
    }

    companion object {
        @Volatile private var clientId: String? = null
        @Volatile private var source: Source = Source.DrabeLio

        @JvmStatic
        fun init(clientId: String, source: Source) {
            this.clientId = clientId
            this.source = source
        }
    }
}
