/*
 * Builds the gift card repository by passing the API, config and error handler unchanged to
 * GiftCardRepositoryImpl, so callers only see the interface.
 */
package app.galberia

import galberia.GalberiaConfig
import errors.PunchhErrorHandler as GalberiaErrorHandler
import app.galberia.network.GalberiaApi

class GiftCardRepositoryFactory
{
    // Each call creates a new instance; nothing is cached.
    fun createGiftCardRepository(
            galberiaApi: GalberiaApi,
            galberiaConfig: GalberiaConfig,
            galberiaErrorHandler: GalberiaErrorHandler
    ): GiftCardRepository
    {
        return GiftCardRepositoryImpl(galberiaApi = galberiaApi,
                                        galberiaConfig = galberiaConfig,
                                        galberiaErrorHandler = galberiaErrorHandler)
    }
}
