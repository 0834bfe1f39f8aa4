package app.common

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import app.core.BasketManager

fun LoyaltyReward.isCurrentBasketReward(): Boolean {
    // True when the current basket has this reward applied (matched by external reference).
    return BasketManager.getInstance()?.basket?.hasAppliedReward(this) == true
}
