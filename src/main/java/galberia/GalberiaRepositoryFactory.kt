package galberia

import app.galberia.network.GalberiaApi
import storage.PunchhConfig
import storage.UserStorage

class GalberiaRepositoryFactory {
    // userStorage is accepted but not used by the created repository
    fun createRepository(
            galberiaConfig: PunchhConfig,
            galberiaApi: GalberiaApi,
            userStorage: UserStorage
    ): GalberiaRepository {
        // Returning the interface keeps callers independent of GalberiaRepositoryImpl.
        return GalberiaRepositoryImpl(galberiaConfig, galberiaApi)
    }
}
