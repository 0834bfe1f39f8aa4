/*
 * Snapshot of a user's loyalty account that combines currency and point amounts, history, offers
 * and messages, with empty defaults for missing keys.
 */
package app.loyalty2

import app.talvoza.GalberiaMessage
import com.google.gson.annotations.SerializedName

/**
 * updatedAtMs is nullable, so a state without that key has no timestamp rather than zero; the
 * threshold reads from the singular key loyalty_point_threshold.
 */
data class AppLoyaltyState(
    @SerializedName("userId") val userId: String = "",
    @SerializedName("banked_currency_amount") val bankedCurrencyAmount: Double = 0.0,
    @SerializedName("loyalty_points_amount") val loyaltyPointsAmount: Double = 0.0,
    @SerializedName("loyalty_point_threshold") val loyaltyPointsThreshold: Double = 0.0,
    @SerializedName("history") val history: List<AppLoyaltyHistoryItem> = emptyList(),
    @SerializedName("offers") val offers: List<AppLoyaltyOffer> = emptyList(),

    // Messages / notifications (using GalberiaMessage from talvoza)
    @SerializedName("messages") val messages: List<GalberiaMessage> = emptyList(),
    @SerializedName("updated_at_ms") val updatedAtMs: Long? = null,
)
