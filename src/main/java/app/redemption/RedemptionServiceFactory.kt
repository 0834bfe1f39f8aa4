package app.redemption

import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler
import app.galberia.network.GalberiaApi

class RedemptionServiceFactory {

    fun create(
        galberiaApi: GalberiaApi,
        galberiaConfig: GalberiaConfig,
        galberiaErrorHandler: GalberiaErrorHandler
    ): RedemptionService {
        // Callers see only the interface, so the implementation can change without touching them.
        return RedemptionRepository(galberiaApi, galberiaConfig, galberiaErrorHandler)
    }
}
