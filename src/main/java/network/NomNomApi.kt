package network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The DrabeLio ("NomNom") API, built by Retrofit in drabelio.DrabeLioModule on the DrabeLio host.
 * The app calls no endpoint of it yet. The companion keeps the legacy static setup that the
 * application runs at start (base URL R.string.drabelioApiUrl, shared client and retry interceptor).
 */
interface NomNomApi {
    companion object {
        @Volatile
        var baseUrl: String? = null
            private set

        @Volatile
        var httpClient: OkHttpClient? = null
            private set

        @JvmStatic
        fun init(context: Context, baseUrl: String, verbose: Boolean) {
            this.baseUrl = baseUrl
        }

        /** Each interceptor is added to a copy of [client]; the caller's client is left as it was. */
        @JvmStatic
        fun configure(client: OkHttpClient, vararg interceptors: Interceptor) {
            httpClient = client.newBuilder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        }
    }
}
