/*
 * Builds a RedemptionService backed by RedemptionRepository, passing the API, config and error
 * handler through unchanged; callers see only the interface type.
 */
package app.redemption

import galberia.GalberiaConfig
import errors.PunchhErrorHandler as GalberiaErrorHandler
import app.galberia.network.GalberiaApi

class RedemptionServiceFactory {

    fun create(
        galberiaApi: GalberiaApi,
        galberiaConfig: GalberiaConfig,
        galberiaErrorHandler: GalberiaErrorHandler
    ): RedemptionService {
        return RedemptionRepository(galberiaApi, galberiaConfig, galberiaErrorHandler)
    }
}
