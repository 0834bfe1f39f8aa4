/*
 * Sealed outcomes of loyalty operations: check-in, banked or offer redemption, message deletion,
 * or an error, each carrying its payload.
 */
package loyalty

import app.loyalty2.CheckinResult
import app.loyalty2.AppLoyaltyOffer as LoyaltyOffer
import app.loyalty2.AppRedemptionDetails as RedemptionDetails
import app.talvoza.GalberiaMessage
import app.util3.OneShotValue

sealed class LoyaltyResult {
    data class CheckinComplete(val checkinResult: CheckinResult) : LoyaltyResult()

    data class LoyaltyError(val throwable: Throwable) : LoyaltyResult()

    data class BankedRedemptionComplete(val details: RedemptionDetails) : LoyaltyResult()

    data class OffersRedemptionComplete(val offer: LoyaltyOffer, val details: RedemptionDetails) : LoyaltyResult()

    data class MessageDeletionComplete(val message: GalberiaMessage) : LoyaltyResult()

    /**
     * Each call builds a new OneShotValue holding this result.
     */
    fun wrap(): OneShotValue<LoyaltyResult> {
        return OneShotValue(this)
    }
}
