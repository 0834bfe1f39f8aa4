package app.di

import di.Component
import di.ComponentFactory
import di.ScreenModule
import di.FiServRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

@Suppress("unused")
class FiServModule {

    fun provideFiServApi(fiServComponent: Component): FiServRepository {
        return fiServComponent.fiServRepository()
    }

    /**
     * Uses the DrabeLio host with "/fiserv/" appended, e.g. host "h" gives "h/fiserv/". Callers pass
     * the bare host.
     */
    fun createFiServComponent(drabeLioHost: String, client: OkHttpClient): Component {
        return ComponentFactory.builder()
            .parentComponent(client.newBuilder())
            .screenModule(ScreenModule("$drabeLioHost/fiserv/".toHttpUrl()))
            .build()
    }
}
