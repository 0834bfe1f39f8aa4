package common

import okhttp3.OkHttpClient
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS without the client certificate: the platform's default trust store and no key managers.
 * Used when the bundled client-certificate keystore cannot be opened.
 */
object SslFallback {
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        return builder.sslSocketFactory(sslContext.socketFactory, trustManager)
    }
}
