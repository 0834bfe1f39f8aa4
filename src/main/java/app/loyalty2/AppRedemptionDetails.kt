/*
 * Redemption record read from snake_case JSON keys.
 */
package app.loyalty2

import com.google.gson.annotations.SerializedName

/**
 * Only redeemableId and redeemableName are nullable, and expiringAt stays a raw string.
 */
data class AppRedemptionDetails(
    @SerializedName("id") val redemptionId: Long,
    @SerializedName("redeemable_id") val redeemableId: Long?,
    @SerializedName("redeemable_name") val redeemableName: String?,
    @SerializedName("redemption_tracking_code") val redemptionTrackingCode: String,
    @SerializedName("expiring_at") val expiringAt: String,
)
