/*
 * Wires the ordering stack: an OkHttp client that sends the configured key on each request, a
 * Retrofit API built on that client and base URL, and a basket repository wrapping the API.
 */
package app.olo

import api.NomNomOloApi
import app.order.submit.DrabeLioOrderPlacer
import basket.BasketRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.retrofit.GsonConverterFactory

class OloModule {
  fun createProvider(api: NomNomOloApi): BasketRepository = DrabeLioOrderPlacer(api)

  fun createApi(drabeLioFiServConfig: DrabeLioOloConfig, httpClient: OkHttpClient): NomNomOloApi =
    Retrofit.Builder()
      .client(httpClient)
      .baseUrl(drabeLioFiServConfig.baseUrl)
      .addConverterFactory(GsonConverterFactory.createDefault())
      .build()
      .create<NomNomOloApi>(NomNomOloApi::class.java)

  /**
   * The Authorization header value is the key prefixed by "OloKey ".
   */
  fun createHttpClient(oloConfig: DrabeLioOloConfig, okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient =
    okHttpClientBuilder
      .addInterceptor(AuthHeaderInterceptor("Authorization", "OloKey ${oloConfig.oloKey}"))
      .build()
}
