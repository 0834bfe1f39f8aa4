/*
 * Sends a redemption to GalberiaApi according to its kind and returns the resulting redemption
 * details. redeem dispatches on the sealed Redemption type to one private method per kind, each
 * wrapping the redemption and the configured client id in its own request type. HTTP failures come
 * back converted by GalberiaErrorHandler, while other exceptions pass through unchanged.
 */
package app.redemption

import galberia.GalberiaConfig
import errors.PunchhErrorHandler as GalberiaErrorHandler
import app.galberia.network.GalberiaApi
import app.talvoza.GalberiaRedemptionDetails
import app.request.BankedCurrencyRedemptionRequest
import app.request.PointRedemptionRequest
import app.request.RewardRedemptionRequest
import retrofit2.HttpException

class RedemptionRepository(
    private val galberiaApi: GalberiaApi,
    private val galberiaConfig: GalberiaConfig,
    private val galberiaErrorHandler: GalberiaErrorHandler
) : RedemptionService {

    private suspend fun redeemBankedCurrency(redemption: BankedCurrencyRedemption): GalberiaRedemptionDetails {
        // Every request is built from galberiaConfig.client together with the redemption.
        return galberiaApi.redeemBankedCurrency(
            BankedCurrencyRedemptionRequest.create(galberiaConfig.getClientId(), redemption)
        )
    }

    private suspend fun redeemPoints(redemption: PointRedemption): GalberiaRedemptionDetails {
        return galberiaApi.redeemPoints(
            PointRedemptionRequest.create(galberiaConfig.getClientId(), redemption)
        )
    }

    private suspend fun redeemReward(redemption: RewardRedemption): GalberiaRedemptionDetails {
        return galberiaApi.redeemReward(
            RewardRedemptionRequest.create(galberiaConfig.getClientId(), redemption)
        )
    }

    override suspend fun redeem(redemption: Redemption): GalberiaRedemptionDetails {
        try {
            // The when has no else branch, so a new Redemption subclass will not compile until it
            // gets a branch here.
            return when (redemption) {
                is BankedCurrencyRedemption -> redeemBankedCurrency(redemption)
                is PointRedemption -> redeemPoints(redemption)
                is RewardRedemption -> redeemReward(redemption)
            }
        } catch (httpException: HttpException) {
            // Throws whatever the handler returns in place of the HttpException.
            throw galberiaErrorHandler.handle(httpException)
        }
    }
}
