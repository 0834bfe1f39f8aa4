/*
 * Bundles a check-in account's rewards, banked redemptions and balance as read by Gson; unlike the
 * sibling classes, no property here has a default.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName

data class GalberiaCheckinAccountDetails(
    @SerializedName("rewards")
    var rewards: List<GalberiaReward>,

    @SerializedName("banked_redemptions")
    private var bankedRedemptions: List<GalberiaRedemptionDetails>,

    @SerializedName("account_balance_details")
    var accountBalance: GalberiaAccountBalance
)
