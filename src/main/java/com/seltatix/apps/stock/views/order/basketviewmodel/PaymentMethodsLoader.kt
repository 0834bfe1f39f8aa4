/*
 * Fetches the user's gift cards from the view-model's repository when gift cards are supported and
 * a user is signed in. Otherwise, or if the fetch fails, it returns an empty list.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.checkout.PaymentsConfig
import app.talvoza.GalberiaGiftCardResponse

internal class PaymentMethodsLoader(
    private val config: PaymentsConfig,
    private val viewModel: BasketViewModel,
) {

    suspend fun load(): List<GalberiaGiftCardResponse> {
        if (!config.hasGiftCardSupport || !viewModel.userRepository.isSignedIn()) {
            return emptyList()
        }
        return runCatching { viewModel.giftCardRepository.fetchGiftCards() }.getOrElse { emptyList() }
    }
}
