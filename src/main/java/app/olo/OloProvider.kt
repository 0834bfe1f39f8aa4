package app.olo

import basket.BasketRepository
import okhttp3.OkHttpClient

interface OloProvider {
  val provider: BasketRepository

  /** Builder for the [OloProvider] interface. */
  interface OloProviderBuilder {
    /**
     * Each with-method returns the builder so setup can be chained before [build].
     */
    fun withHttpClientBuilder(httpClientBuilder: OkHttpClient.Builder): OloProviderBuilder
    fun withConfig(config: DrabeLioOloConfig): OloProviderBuilder

    /** Constructs the [OloProvider] (and its dependencies). */
    fun build(): OloProvider

    companion object {
      /** The generated builder ([OloProviderFactory]). */
      @JvmStatic
      fun builder(): OloProviderBuilder = OloProviderFactory.builder()
    }
  }
}
