/*
 * Builds an OloProvider from the DrabeLio host, the Olo key and a copy of a given OkHttp client,
 * then exposes that provider's BasketRepository.
 */
package app.di

import app.olo.DrabeLioOloConfig
import app.olo.OloProvider
import app.olo.OloProvider.OloProviderBuilder
import basket.BasketRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Builds the OLO extension component and exposes what it provides.
 */
class DrabeLioModule {
    /**
     * toHttpUrl throws IllegalArgumentException when the host is not a valid http or https URL, so
     * a bad value fails here at build time.
     */
    fun createDrabeLioComponent(drabeLioHost: String, oloKey: String, client: OkHttpClient): OloProvider {
        return OloProviderBuilder.builder()
                .withConfig(DrabeLioOloConfig(drabeLioHost.toHttpUrl(), oloKey))
                .withHttpClientBuilder(client.newBuilder())
                .build()
    }

    fun getDrabeLioExtension(drabeLioOloExtComponent: OloProvider): BasketRepository {
        return  drabeLioOloExtComponent.provider
    }
}
