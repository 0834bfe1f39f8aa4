/*
 * Routes from the checkout screen to the success screen after a ProceedToConfirmation event.
 * navigate chooses the guest or non-guest path, and the private helpers pack the event's order,
 * basket and store into CheckoutSucessArguments, adding the guest user when there is one. The
 * result is passed to the checkout-to-success action.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.checkout.ProceedToConfirmation
import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSucessArguments

object CheckoutNavigator {
    private fun argumentsWithUser(basketEvent: ProceedToConfirmation): CheckoutSucessArguments {
        return CheckoutSucessArguments.create(
            basketEvent.recentOrder,
            basketEvent.basket,
            basketEvent.store,
            basketEvent.guestUser
        )
    }

    private fun argumentsWithoutUser(basketEvent: ProceedToConfirmation): CheckoutSucessArguments {
        return CheckoutSucessArguments.create(
            basketEvent.recentOrder,
            basketEvent.basket,
            basketEvent.store
        )
    }

    private fun navigateToSuccess(
        navController: NavController, basketEvent: ProceedToConfirmation,
        isGuest: Boolean
    ) {
        // For a guest the guestUser is wrapped too; otherwise the user slot stays at its null
        // default.
        val destination: NavDirections = CheckoutFragmentDirections.actionNavCheckoutToNavCheckoutSuccess(
            if (isGuest) argumentsWithUser(basketEvent) else argumentsWithoutUser(basketEvent)
        )

        navController.navigate(destination)
    }

    fun navigate(checkoutFragment: CheckoutFragment, basketEvent: ProceedToConfirmation) {
        // isGuest is true only when the event carries a non-null guestUser.
        navigateToSuccess(
            checkoutFragment.findNavController(), basketEvent,
            (basketEvent.guestUser != null)
        )
    }
}
