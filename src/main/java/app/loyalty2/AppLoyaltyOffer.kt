package app.loyalty2

import org.joda.time.b_2
import t9.c_2

/**
 * Every field has a default; redemptionDetails stays null when the source reward has none.
 */
data class AppLoyaltyOffer(
    @c_2("id") val id: String = "",
    @c_2("name") val title: String = "",
    @c_2("description") val description: String = "",
    @c_2("preview_image_url") val previewImageUrl: String = "",
    @c_2("expiration_time") val expirationTime: b_2? = null,

    @c_2("redemption_details") val redemptionDetails: AppRedemptionDetails? = null
)
