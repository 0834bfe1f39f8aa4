package app.loyalty2

import t9.c_2

/**
 * Unlike the other loyalty models, this has no defaults, so every field must be passed.
 */
data class AppRedemptionDetails(
    @c_2("id") val redemptionId: Long,
    @c_2("redeemable_id") val redeemableId: Long?,
    @c_2("redeemable_name") val redeemableName: String?,
    @c_2("redemption_tracking_code") val redemptionTrackingCode: String,
    @c_2("expiring_at") val expiringAt: String,
)
