package app.olo

import api.NomNomOloApi
import app.order.submit.DrabeLioOrderPlacer
import basket.BasketRepository
import lj.z_2
import qk.t_2
import app.retrofit.a_2

class OloModule {
  fun createProvider(api: NomNomOloApi): BasketRepository = DrabeLioOrderPlacer(api)

  /**
   * The base URL comes from the same config whose key [createHttpClient] puts in the header.
   */
  fun createApi(drabeLioFiServConfig: DrabeLioOloConfig, httpClient: z_2): NomNomOloApi =
    t_2.b_2()
      .e(httpClient)
      .b(drabeLioFiServConfig.baseUrl)
      .a(a_2.f())
      .c()
      .b<NomNomOloApi>(NomNomOloApi::class.java)

  /**
   * For example, oloKey "abc" gives the header pair Authorization / "OloKey abc".
   */
  fun createHttpClient(oloConfig: DrabeLioOloConfig, okHttpClientBuilder: z_2.a_2): z_2 =
    okHttpClientBuilder
      .a(AuthHeaderInterceptor("Authorization", "OloKey ${oloConfig.oloKey}"))
      .c()
}
