package app.loyalty2

import app.talvoza.GalberiaMessage
import t9.c_2

/**
 * Snapshot of a user's loyalty data. Every field defaults to empty or zero, and updatedAtMs stays
 * null until it is set.
 */
data class AppLoyaltyState(
    @c_2("userId") val userId: String = "",
    @c_2("banked_currency_amount") val bankedCurrencyAmount: Double = 0.0,
    @c_2("loyalty_points_amount") val loyaltyPointsAmount: Double = 0.0,
    @c_2("loyalty_point_threshold") val loyaltyPointsThreshold: Double = 0.0,
    @c_2("history") val history: List<AppLoyaltyHistoryItem> = emptyList(),
    @c_2("offers") val offers: List<AppLoyaltyOffer> = emptyList(),

    // Messages / notifications (using GalberiaMessage from talvoza)
    @c_2("messages") val messages: List<GalberiaMessage> = emptyList(),
    @c_2("updated_at_ms") val updatedAtMs: Long? = null,
)
