/*
 * Describes one redemption record as it arrives in JSON, bound field by field to snake_case keys
 * with @SerializedName, with no behavior of its own.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName

/**
 * Only redeemableId, redeemableName and locationId are nullable; every other field, including the
 * createdAt, expiringAt and updatedAt timestamps kept as raw strings, is declared non-null.
 */
data class GalberiaRedemptionDetails(
    @SerializedName("redemption_id")
    val redemptionId: Long,

    @SerializedName("redeemable_id")
    val redeemableId: Long?,

    @SerializedName("redeemable_name")
    val redeemableName: String?,

    @SerializedName("redeemed_value")
    val redeemedValue: String,

    @SerializedName("redeemable_description")
    val redeemableDescription: String,

    @SerializedName("redemption_image_url")
    val redemptionImageUrl: String,

    @SerializedName("redemption_message")
    val redemptionMessage: String,

    @SerializedName("redemption_status")
    val redemptionStatus: String,

    @SerializedName("redemption_tracking_code")
    val redemptionTrackingCode: String,

    @SerializedName("location_id")
    val locationId: Long?,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("expiring_at")
    val expiringAt: String,

    @SerializedName("updated_at")
    val updatedAt: String
)
