/*
 * Loads saved credit cards from the BasketManager singleton, but only when the payments config
 * supports cards and a user is signed in.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.checkout.PaymentsConfig
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard
import app.core.BasketManager

internal class CreditCardLoader(
    private val config: PaymentsConfig,
    private val viewModel: BasketViewModel,
) {

    suspend fun load(): List<CreditCard> {
        if (!config.hasCreditCardSupport || !viewModel.userRepository.isSignedIn()) {
            return emptyList()
        }
        // Any failure is turned into an empty list.
        return runCatching { BasketManager.getInstance().creditCards() }.getOrElse { emptyList() }
    }
}
