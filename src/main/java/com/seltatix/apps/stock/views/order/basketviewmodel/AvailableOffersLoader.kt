package com.seltatix.apps.stock.views.order.basketviewmodel

import di.FiServCard

internal class AvailableOffersLoader(
    private val viewModel: BasketViewModel,
) {

    /**
     * With no user, or a null result from the repository, no offers are returned.
     */
    suspend fun load(): List<FiServCard> {
        val user = viewModel.userRepository.value ?: return emptyList()
        return viewModel.fiServRepository.getAvailableOffers(user.galberiaToken.userId) ?: emptyList()
    }
}
