/*
 * Builds a DrabeLioComponent from a host string and an OkHttp client, and exposes that component's
 * api as the NomNomRepository.
 */
package app.di

import repository.NomNomRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import drabelio.DrabeLioComponent
import drabelio.DrabeLioComponentFactory
import drabelio.StockComponent

@Suppress("unused")
class DrabeLioModule2 {

    fun createDrabeLioComponent(drabeLioHost: String, client: OkHttpClient): DrabeLioComponent {
        // The host gets a trailing slash before parsing, so host "h" gives base URL "h/";
        // toHttpUrl throws IllegalArgumentException if the result is not a valid URL.
        return DrabeLioComponentFactory.builder()
            .setHttpClientBuilder(client.newBuilder())
            .setConfig(StockComponent("$drabeLioHost/".toHttpUrl()))
            .build()
    }

    fun provideDrabeLioApi(drabeLioComponent: DrabeLioComponent): NomNomRepository {
        return drabeLioComponent.api
    }
}
