/*
 * Builds the networking graph by hand: header providers feed HeadersInterceptor, which goes with
 * UnauthorizedAuthenticator into the OkHttp client, and that client backs the Retrofit
 * GalberiaApi. Every provide method except provideGson constructs a new object on each call, so
 * callers must keep and share the results to end up with one client.
 */
package app.galberia.network

import com.google.gson.Gson
import galberia.GalberiaConfig as PunchhConfig
import galberia.UserStorage
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import serialization.PunchhGson

internal class NetworkModule {
    fun provideAuthenticator(
        userStorage: UserStorage,
    ) = UnauthorizedAuthenticator(userStorage)

    fun provideGson(): Gson = PunchhGson.instance.gson()

    fun provideHeadersInterceptor(
        signatureProvider: SignatureProvider,
        userAgentHeaderProvider: UserAgentHeaderProvider,
        deviceIdHeaderProvider: DeviceIdHeaderProvider,
        authorizationHeaderProvider: AuthorizationHeaderProvider,
    ) = HeadersInterceptor(
        signatureProvider = signatureProvider,
        userAgentHeaderProvider = userAgentHeaderProvider,
        deviceIdHeaderProvider = deviceIdHeaderProvider,
        authorizationHeaderProvider = authorizationHeaderProvider,
    )

    /**
     * The given builder is changed in place and serves as the client's base, so it should back
     * only one client.
     */
    fun provideHttpClient(
        httpClient: OkHttpClient.Builder,
        headersInterceptor: HeadersInterceptor,
        authenticator: UnauthorizedAuthenticator,
        galberiaConfig: PunchhConfig,
    ): OkHttpClient {
        val builder = httpClient
            .addInterceptor(headersInterceptor)
            .authenticator(authenticator)
        // An interceptor from the config, when present, is added after HeadersInterceptor and so
        // sees requests that are already signed and carry the added headers.
        val interceptor = galberiaConfig.interceptor()
        if (interceptor != null) {
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    /**
     * Retrofit requires the base URL to end in a slash, and the relative paths in GalberiaApi are
     * resolved against it.
     */
    fun provideGalberiaApi(
        httpClient: OkHttpClient,
        galberiaConfig: PunchhConfig,
        galberiaGson: Gson,
    ): GalberiaApi = Retrofit.Builder()
        .client(httpClient)
        .baseUrl(galberiaConfig.baseUrl())
        .addConverterFactory(GsonConverterFactory.create(galberiaGson))
        .build()
        .create(GalberiaApi::class.java)

    fun provideSignatureProvider(galberiaConfig: PunchhConfig) = SignatureProvider(galberiaConfig)

    fun provideUserAgentHeaderProvider(galberiaConfig: PunchhConfig) = UserAgentHeaderProvider(galberiaConfig)

    fun provideDeviceIdHeaderProvider(galberiaConfig: PunchhConfig) = DeviceIdHeaderProvider(galberiaConfig)

    fun provideAuthorizationHeaderProvider(userStorage: UserStorage) = AuthorizationHeaderProvider(userStorage)
}
