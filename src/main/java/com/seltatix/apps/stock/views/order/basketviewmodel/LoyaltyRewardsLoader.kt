/*
 * Reads the applicable rewards from the BasketManager singleton and returns an empty list if
 * reading them throws.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import app.core.BasketManager

internal class LoyaltyRewardsLoader {

    suspend fun load(): List<LoyaltyReward> = runCatching {
        BasketManager.getInstance().applicableRewards
    }.getOrElse { emptyList() }
}
