package app.redemption

import app.talvoza.GalberiaRedemptionDetails

interface RedemptionService {
    /**
     * RedemptionRepository rethrows HTTP failures through GalberiaErrorHandler instead of as
     * HttpException.
     */
    suspend fun redeem(redemption: Redemption): GalberiaRedemptionDetails
}
