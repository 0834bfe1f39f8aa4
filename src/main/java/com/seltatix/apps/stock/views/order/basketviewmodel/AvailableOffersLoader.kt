/*
 * Fetches FiServ cards for the current user through the view-model's repositories.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import di.FiServCard
import app.profile.ApplicationUser

internal class AvailableOffersLoader(
    private val viewModel: BasketViewModel,
) {

    /**
     * With no user, no offers are returned.
     */
    suspend fun load(): List<FiServCard> {
        // Any current user that is not an ApplicationUser also yields an empty list.
        val user = viewModel.userRepository.getCurrentUser() as? ApplicationUser ?: return emptyList()
        return viewModel.fiServRepository.getCards(user.galberiaToken.token)
    }
}
