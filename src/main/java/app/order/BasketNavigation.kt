/*
 * Routes the user on from the basket screen. navigateFromBasket reads the basket's fulfillment
 * mode and checks whether vehicle or car details are stored, then calls one of three private
 * helpers. Each helper navigates only when the given fragment is a BasketFragment; otherwise it
 * records a non-fatal IllegalStateException in Crashlytics and does not move.
 * navigateToChangeBasketTime works on its own and navigates with the fragment's own controller.
 */
package app.order

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import api.client.NavActions
import app.common.hasCarDetails
import app.common.hasVehicleDetails
import app.delivery2.FulfillmentMode
import basket.navigation.BasketFragmentDirections
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.apps.stock.views.order.basket.BasketFragment

object BasketNavigation {

    private fun navigateToCarhopVehicleModal(navController: NavController, fragment: Fragment) {
        // Any other fragment type gets a Crashlytics record naming its class and no navigation, so
        // the user stays where they are.
        if (fragment is BasketFragment) {
            val action = BasketFragmentDirections.actionNavBasketToNavCarhopVehicleModal()
            navController.navigate(action)
        } else {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("BasketToCheckoutNavigation helper was used from wrong place: ${fragment.javaClass.simpleName}"))
        }
    }

    private fun navigateToCheckout(fragment: Fragment, navController: NavController) {
        if (fragment is BasketFragment) {
            val action = BasketFragmentDirections.actionNavBasketToNavCheckout()
            navController.navigate(action)
        } else {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("BasketToCheckoutNavigation helper was used from wrong place: ${fragment.javaClass.simpleName}"))
        }
    }

    private fun navigateToCurbsideVehicleModal(navController: NavController, fragment: Fragment) {
        if (fragment is BasketFragment) {
            val action = BasketFragmentDirections.actionNavBasketToNavCurbsideVehicleModal()
            navController.navigate(action)
        } else {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("BasketToCheckoutNavigation helper was used from wrong place: ${fragment.javaClass.simpleName}"))
        }
    }

    /**
     * Takes no NavController and does no type check; the controller comes from the fragment
     * itself.
     */
    fun navigateToChangeBasketTime(basketFragment: BasketFragment) {
        val navController = basketFragment.findNavController()
        val action = NavActions.changeBasketTimeAction()
        navController.navigate(action)
    }

    fun navigateFromBasket(fragment: Fragment, basket: Basket, navController: NavController) {
        // Branches are tried in order and the first match wins. CURBSIDE without vehicle details
        // opens the curbside modal, and DINEIN without car details opens the carhop modal.
        // Everything else, including either mode once its details exist, goes to checkout.
        when {
            basket.deliveryMode.deliveryModeType == FulfillmentMode.CURBSIDE && !basket.hasVehicleDetails() -> {
                navigateToCurbsideVehicleModal(navController, fragment)
            }
            basket.deliveryMode.deliveryModeType == FulfillmentMode.DINEIN && !basket.hasCarDetails() -> {
                navigateToCarhopVehicleModal(navController, fragment)
            }
            else -> {
                navigateToCheckout(fragment, navController)
            }
        }
    }


}
