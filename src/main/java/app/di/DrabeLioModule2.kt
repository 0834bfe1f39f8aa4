package app.di

import api.NomNomApi
import lj.v_2
import lj.z_2
import drabelio.DrabeLioComponent
import drabelio.DrabeLioComponentFactory
import drabelio.DrabeLioHostModule

@Suppress("unused")
class DrabeLioModule2 {

    fun createDrabeLioComponent(drabeLioHost: String, client: z_2): DrabeLioComponent {
        // A slash is appended to the host, e.g. "h" becomes "h/". A host already ending in "/"
        // would end in two.
        return DrabeLioComponentFactory.builder()
            .httpClient(client.D())
            .drabeLioHostModule(DrabeLioHostModule(v_2.l.d("$drabeLioHost/")))
            .build()
    }

    fun provideDrabeLioApi(drabeLioComponent: DrabeLioComponent): NomNomApi {
        return drabeLioComponent.api
    }
}
