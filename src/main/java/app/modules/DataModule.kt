package app.modules

import app.payment.PaymentApi
import di.FiServRepository
import di.ScreenModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The FiServ component's module (di.ComponentFactory): the HTTP client, the Retrofit [PaymentApi] on
 * the configured base URL and the repository over it. [NetworkModule], [PaymentModule] and
 * [RepositoryModule] are its generated provide-factories.
 */
class DataModule {
    /** Each call builds a new client from the supplied builder. */
    fun provideOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient = okHttpClientBuilder.build()

    /** Retrofit throws if the path of the configured baseUrl does not end in a slash. */
    fun providePaymentApi(screenModule: ScreenModule, httpClient: OkHttpClient): PaymentApi =
        Retrofit.Builder()
            .client(httpClient)
            .baseUrl(screenModule.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PaymentApi::class.java)

    fun provideFiServRepository(api: PaymentApi): FiServRepository = FiServRepository(api)
}
