/*
 * Its builder takes an OkHttp client builder and a StockComponent config, then build yields a
 * component exposing the repository.
 */
package drabelio

import okhttp3.OkHttpClient
import repository.NomNomRepository

interface DrabeLioComponent {
    interface Builder {
        fun setHttpClientBuilder(httpClientBuilder: OkHttpClient.Builder): Builder
        fun setConfig(config: StockComponent): Builder
        fun build(): DrabeLioComponent
    }

    val api: NomNomRepository
}
