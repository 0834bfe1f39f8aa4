package app.galberia.auth

import galberia.GalberiaConfig
import galberia.UserStorage
import errors.PunchhErrorHandler as GalberiaErrorHandler
import app.galberia.network.GalberiaApi

/**
 * Holds no state and returns a new GalberiaAuthRepository on every call, wired with the given
 * dependencies.
 */
class GalberiaAuthRepositoryFactory {

    fun create(
        galberiaConfig: GalberiaConfig,
        galberiaApi: GalberiaApi,
        userStorage: UserStorage,
        galberiaErrorHandler: GalberiaErrorHandler
    ): GalberiaAuthRepository = GalberiaAuthRepository(
        galberiaConfig,
        galberiaApi,
        userStorage,
        galberiaErrorHandler
    )
}
