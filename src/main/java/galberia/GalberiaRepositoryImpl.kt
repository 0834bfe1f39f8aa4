package galberia

import app.galberia.network.GalberiaApi
import app.talvoza.GalberiaAccountHistoryItem as AccountHistoryItem
import app.talvoza.GalberiaProfile
import galberia.GalberiaConfig as PunchhConfig

/**
 * Nothing is cached here: every call goes straight to galberiaApi.
 */
class GalberiaRepositoryImpl(
    private val galberiaConfig: PunchhConfig,
    private val galberiaApi: GalberiaApi
) : GalberiaRepository {

    /**
     * The token is read from galberiaConfig on each call.
     */
    override suspend fun getRewards(): List<AccountHistoryItem> {
        return galberiaApi.getAccountHistory(galberiaConfig.getClientId())
    }

    override suspend fun getProfile(): GalberiaProfile {
        return galberiaApi.getBalance(galberiaConfig.getClientId())
    }
}
