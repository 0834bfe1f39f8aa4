package app.di

import di.Component
import di.ComponentFactory
import fiserv.FiServHostModule
import di.FiServRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

@Suppress("unused")
class FiServModule {

    fun provideFiServApi(fiServComponent: Component): FiServRepository {
        return fiServComponent.repository()
    }

    /**
     * Uses the DrabeLio host with "/fiserv/" appended, e.g. host "h" gives "h/fiserv/". Callers pass
     * the bare host.
     */
    fun createFiServComponent(drabeLioHost: String, client: OkHttpClient): Component {
        return ComponentFactory.builder()
            .httpClient(client.newBuilder())
            .fiServHostModule(FiServHostModule("$drabeLioHost/fiserv/".toHttpUrl()))
            .build()
    }
}
