package galberia

import app.galberia.network.GalberiaApi
import galberia.GalberiaConfig as PunchhConfig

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
