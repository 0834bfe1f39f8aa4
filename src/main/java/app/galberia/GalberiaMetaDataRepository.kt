package app.galberia

import app.galberia.network.GalberiaApi
import app.talvoza.GalberiaMetaData
import errors.PunchhErrorHandler
import galberia.GalberiaConfig
import retrofit2.HttpException

/** The loyalty program's settings and locations (meta.json). */
class GalberiaMetaDataRepository(
    private val galberiaApi: GalberiaApi,
    private val galberiaConfig: GalberiaConfig,
    private val galberiaErrorHandler: PunchhErrorHandler,
) {
    /** With available = true the answer leaves the locations out (exclude_locations). */
    suspend fun get(available: Boolean): GalberiaMetaData = try {
        if (available) galberiaApi.getMetaExcludingLocations(galberiaConfig.getClientId(), true)
        else galberiaApi.getMeta(galberiaConfig.getClientId())
    } catch (e: HttpException) {
        throw galberiaErrorHandler.handle(e)
    }
}
