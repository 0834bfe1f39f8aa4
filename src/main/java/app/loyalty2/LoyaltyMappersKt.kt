/*
 * Converts talvoza response models into loyalty2 domain models through public extension functions
 * that each delegate to a private helper copying fields one to one. The reward mapping reuses the
 * redemption helper for its nested details. The history mapping substitutes Unknown for a missing
 * event type. No field is validated, so values pass through unchanged.
 */
package app.loyalty2

import app.talvoza.GalberiaCheckinResponse as CatalogComponent
import app.talvoza.GalberiaAccountHistoryItem as AccountHistoryItem
import app.talvoza.GalberiaRedemptionDetails
import app.talvoza.GalberiaReward

// Adapters (mappers) from talvoza models -> loyalty2 domain models
// ----------------------------------------------------------------

// Convert talvoza GalberiaRedemptionDetails to loyalty2 AppRedemptionDetails
fun GalberiaRedemptionDetails.toRedemptionDetails(): AppRedemptionDetails = this.redemptionDetailsFrom()

// Convert talvoza AccountHistoryItem to loyalty2 AppLoyaltyHistoryItem
fun AccountHistoryItem.toLoyaltyHistoryItem(): AppLoyaltyHistoryItem = this.historyItemFrom()

// Convert talvoza GalberiaReward to loyalty2 AppLoyaltyOffer
fun GalberiaReward.toLoyaltyOffer(): AppLoyaltyOffer = this.offerFrom()

// Convert CatalogComponent to loyalty2 CheckinResult
fun CatalogComponent.toCheckinResult(): CheckinResult = this.checkinResultFrom()


// Local helper functions (mapping logic)
private fun GalberiaRedemptionDetails.redemptionDetailsFrom(): AppRedemptionDetails {
    return AppRedemptionDetails(
        redemptionId = this.redemptionId,
        redeemableId = this.redeemableId,
        redeemableName = this.redeemableName,
        redemptionTrackingCode = this.redemptionTrackingCode,
        expiringAt = this.expiringAt,
    )
}

private fun AccountHistoryItem.historyItemFrom(): AppLoyaltyHistoryItem {
    // eventTitle becomes title and eventExpiry becomes expirationTime; a null eventType falls back
    // to Unknown so the non-null eventType field is always set.
    return AppLoyaltyHistoryItem(
        title = this.eventTitle,
        date = this.date,
        eventType = this.eventType ?: AccountHistoryItem.EventType.Unknown,
        eventValue = this.eventValue,
        expirationTime = this.eventExpiry
    )
}

private fun GalberiaReward.offerFrom(): AppLoyaltyOffer {
    // rewardId is turned into a string id, so 42 becomes "42"; nested redemption details are
    // mapped only when present and otherwise left null.
    return AppLoyaltyOffer(
        id = this.rewardId.toString(),
        title = this.name,
        description = this.description,
        previewImageUrl = this.rewardImageUrl,
        expirationTime = this.expiringAt,
        redemptionDetails = this.redemptionDetails?.redemptionDetailsFrom()
    )
}

private fun CatalogComponent.checkinResultFrom(): CheckinResult {
    // Only checkinId is carried over from the check-in response.
    return CheckinResult(
        checkinId = this.checkinId
    )
}
