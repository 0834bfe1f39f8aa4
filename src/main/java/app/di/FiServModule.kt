package app.di

import di.Component
import di.ComponentFactory
import fiserv.FiServHostModule
import di.FiServRepository
import lj.v_2
import lj.z_2

@Suppress("unused")
class FiServModule {

    fun provideFiServApi(fiServComponent: Component): FiServRepository {
        return fiServComponent.repository()
    }

    /**
     * Uses the DrabeLio host with "/fiserv/" appended, e.g. host "h" gives "h/fiserv/". Callers pass
     * the bare host.
     */
    fun createFiServComponent(drabeLioHost: String, client: z_2): Component {
        return ComponentFactory.builder()
            .httpClient(client.D())
            .fiServHostModule(FiServHostModule(v_2.l.d("$drabeLioHost/fiserv/")))
            .build()
    }
}
