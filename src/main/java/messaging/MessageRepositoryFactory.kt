/*
 * Builds a MessageRepository, always returning a MessageRepositoryImpl wired to the given API,
 * config and error handler, so callers depend only on the interface.
 */
package messaging

import app.galberia.network.GalberiaApi
import errors.PunchhErrorHandler
import galberia.GalberiaConfig as PunchhConfig

class MessageRepositoryFactory {

    fun create(
        galberiaApi: GalberiaApi,
        galberiaConfig: PunchhConfig,
        galberiaErrorHandler: PunchhErrorHandler
    ): MessageRepository {

        return MessageRepositoryImpl(galberiaApi,
            galberiaConfig,
            galberiaErrorHandler)
    }
}
