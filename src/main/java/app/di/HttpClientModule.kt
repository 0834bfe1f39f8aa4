/*
 * Builds OkHttp clients in layers. The base client comes from the application's builder and adds a
 * logging interceptor. Other methods copy a client and add header interceptors, then reorder them
 * so that PriorityInterceptor instances come last.
 */
package app.di

import android.content.Context
import api.client.ClientInfoInterceptor
import app.common.HeaderInterceptor
import app.support.DeviceIdHelper
import com.seltatix.apps.stock.DrabeLioApplication
import okhttp3.OkHttpClient

/**
 * Provides properly constructed and managed [OkHttpClient] instances.
 */
class HttpClientModule {
    fun createBaseClient(context: Context): OkHttpClient {
        return DrabeLioApplication.buildHttpClient(context)
                .addInterceptor(DrabeLioApplication.createLoggingInterceptor())
                .build()
    }

    fun addClientIdHeader(
            drabeLioClientId: String,
            oloClient: OkHttpClient,
    ): OkHttpClient {
        // newBuilder copies the client's settings, so the passed-in client keeps its own
        // interceptor list unchanged.
        val builder = oloClient.newBuilder()
                .addInterceptor(HeaderInterceptor("clientid", drabeLioClientId))
        // Sorting after the add keeps any PriorityInterceptor behind the new clientid header
        // interceptor.
        return RequestInterceptorOrder.sortInterceptors(builder).build()
    }

    /**
     * Returns the base client itself; no Olo-specific settings are added here.
     */
    fun provideOloClient(context: Context, baseClient: OkHttpClient): OkHttpClient {
        return baseClient
    }

    fun addDeviceHeaders(
            context: Context,
            baseClient: OkHttpClient,
            oloKey: String,
    ): OkHttpClient {
        val builder = baseClient.newBuilder()
        // The device id is read once when the client is built and stays fixed for that client's
        // lifetime.
        val deviceId: String = DeviceIdHelper.getId(context)

        val builderInterceptors = builder
                .addInterceptor(HeaderInterceptor("X-Device-ID", deviceId))
                .addInterceptor(HeaderInterceptor("drabelio-platform", "android"))
                .addInterceptor(ClientInfoInterceptor())
        // Re-sorted after the three additions, so a PriorityInterceptor still ends up last.
        return RequestInterceptorOrder.sortInterceptors(builderInterceptors).build()
    }
}
