package galberia

import app.galberia.GalberiaSession
import okhttp3.HttpUrl
import okhttp3.Interceptor

/**
 * What the loyalty client needs to reach and sign its calls: the base URL (ending in "/"), the
 * client id sent as the "client" parameter, the secret that signs each request, the device session
 * and the User-Agent. An optional interceptor runs after the client's own headers.
 */
data class GalberiaConfig(
    private val baseUrl: HttpUrl,
    private val clientId: String,
    private val clientSecret: String,
    private val session: GalberiaSession,
    private val userAgentInfo: UserAgentInfo,
    private val interceptor: Interceptor? = null,
) {
    fun baseUrl(): HttpUrl = baseUrl

    fun getClientId(): String = clientId

    fun secret(): String = clientSecret

    fun deviceId(): String = session.deviceId

    fun appInfo(): UserAgentInfo = userAgentInfo

    fun interceptor(): Interceptor? = interceptor
}
