package app.common

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel

fun LoyaltyReward.isCurrentBasketReward(): Boolean {
    // This uses Kotlin equality, so it also returns true when both ids are null.
    return this.reference == BasketViewModel.getBasketRewardUUID()
}
