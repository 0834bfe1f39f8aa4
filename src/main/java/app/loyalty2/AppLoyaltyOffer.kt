/*
 * Holds one loyalty offer as read by Gson; missing JSON fields fall back to empty strings or null.
 */
package app.loyalty2

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

/**
 * The JSON key name fills title, and expirationTime and redemptionDetails stay null when absent.
 */
data class AppLoyaltyOffer(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("preview_image_url") val previewImageUrl: String = "",
    @SerializedName("expiration_time") val expirationTime: DateTime? = null,

    @SerializedName("redemption_details") val redemptionDetails: AppRedemptionDetails? = null
)
