/*
 * Factory methods that chain into a repository. An OkHttp client built from a builder feeds a
 * Retrofit API that uses StockComponent's base URL and Gson, and NomNomRepositoryImpl then wraps
 * that API.
 */
package drabelio

import data.NomNomRepositoryImpl
import network.NomNomApi
import okhttp3.OkHttpClient
import repository.NomNomRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DrabeLioModule {
    fun provideDrabeLioApi(drabeLioFiServConfig: StockComponent, httpClient: OkHttpClient): NomNomApi {
        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(drabeLioFiServConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NomNomApi::class.java)
    }

    /**
     * Each call builds a new client.
     */
    fun provideHttpClient(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient = okHttpClientBuilder.build()

    fun provideRepository(api: NomNomApi): NomNomRepository = NomNomRepositoryImpl(api)
}
