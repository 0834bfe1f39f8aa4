package app.talvoza

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The loyalty API's users/balance answer as the rewards screen reads it: the user's active
 * banked-currency redemptions, newest first.
 */
data class GalberiaProfile(
    @SerializedName("items")
    val items: List<Item> = emptyList(),
) {
    data class Item(
        @SerializedName("redemption_tracking_code")
        val redemptionTrackingCode: String = "",
        /** The redeemed amount in dollars, as text ("5.0"). */
        @SerializedName("amount")
        val amount: String = "",
        @SerializedName("expiring_at")
        val expiringAt: DateTime = DateTime(0),
    )
}
