/*
 * Carries a loyalty account's balance snapshot, which Gson reads using the JSON keys named in each
 * annotation. Points and currency amounts are Doubles, while card counts, visit counts and the
 * level id are Longs. Every property has a default, so Kotlin gives the class a no-argument
 * constructor. Any key missing from the JSON leaves its zero, empty or null default in place.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class GalberiaAccountBalance(
    @SerializedName("banked_currency")
    val bankedCurrency: Double = 0.0,
    @SerializedName("banked_currency_expiring_on")
    val bankedCurrencyExpiringOn: LocalDate? = null,
    @SerializedName("checkins_on_current_card")
    val checkinsOnCurrentCard: Double = 0.0,
    @SerializedName("current_membership_level_expiring_on")
    val currentMembershipLevelExpiringOn: LocalDate? = null,
    @SerializedName("current_membership_level_id")
    val currentMembershipLevelId: Long = 0,
    @SerializedName("current_membership_level_name")
    val currentMembershipLevelName: String = "",
    @SerializedName("expiring_banked_currency")
    val expiringBankedCurrency: Double = 0.0,
    @SerializedName("lifetime_points")
    val lifetimePoints: Double = 0.0,
    @SerializedName("pending_points")
    val pendingPoints: Double = 0.0,
    @SerializedName("redeemable_points")
    val redeemablePoints: Double = 0.0,
    @SerializedName("redeemed_cards")
    val redeemedCards: Long = 0,
    @SerializedName("total_loyalty_visits")
    val totalLoyaltyVisits: Long = 0,
    @SerializedName("unbanked_points")
    val unbankedPoints: Double = 0.0,
    @SerializedName("unredeemed_cards")
    val unredeemedCards: Long = 0
)
