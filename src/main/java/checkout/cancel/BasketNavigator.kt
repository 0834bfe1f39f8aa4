/*
 * Implements BasketView over a NavController and the hosting Activity. It returns the user to the
 * dashboard home, asks them to confirm discarding the order, and reports whether the menu or
 * basket is the current screen. Checks on the back stack go through isOnDestination, which looks
 * for an entry anywhere in the stack, including the current one.
 */
package checkout.cancel

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zipscene.mobile.sns.R
import androidx.navigation.NavController
import app.dialogs.ToolkitDialog

class BasketNavigator(
    private val activity: Activity,
    private val navController: NavController,
    private val presenter: BasketPresenterContract
) : BasketView {
    override fun goHome() {
        // If home is already in the back stack, pop down to it and keep home itself (inclusive is
        // false). Otherwise remove the current screen first, then push home onto what remains.
        if (navController.isOnDestination(R.id.nav_dashboard_home)) {
            navController.popBackStack(R.id.nav_dashboard_home, false)
        } else {
            navController.popBackStack()
            // Navigate home
            navController.navigate(R.id.nav_dashboard_home)
        }
    }

    /**
     * The dialog needs a FragmentManager. If the Activity is not a FragmentActivity, no dialog
     * appears and cancelOrderAction never runs.
     */
    override fun showCancelOrderDialog(cancelOrderAction: () -> Unit) {
        (activity as? FragmentActivity)?.let { activity ->
            val supportFragmentManager: FragmentManager = activity.supportFragmentManager
            val arguments = ToolkitDialog.Arguments(
                headerText = activity.getString(R.string.basketDeleteOrderText),
                messageText = activity.getString(R.string.basketDeletePrompt),
                primaryCtaText = activity.getString(R.string.basketDeleteDiscard),
                secondaryCtaText = activity.getString(R.string.basketDeleteKeep),
                showCloseButton = false
            )
            // Only the primary (discard) button is wired to cancelOrderAction. No action is passed
            // for the keep button.
            val argumentActions = ToolkitDialog.Actions(
                onPrimaryCtaClick = { cancelOrderAction() }
            )
            ToolkitDialog.showWithActions(
                fragmentManager = supportFragmentManager,
                arguments = arguments,
                actions = argumentActions
            )
        }
    }

    override fun isOnMenuOrBasket(): Boolean {
        // A null current destination falls through and returns false. For example, if the current
        // screen is nav_menu and nav_basket is deeper in the stack, the result is false. If the
        // current screen is nav_basket and nav_menu is not in the stack, the result is true.
        navController.currentDestination?.id?.let { destinationId ->
            // On the menu without the basket in the back stack, or on the basket without the menu in it
            return if (destinationId == R.id.nav_menu) {
                !navController.isOnDestination(R.id.nav_basket)
            } else destinationId == R.id.nav_basket
                && !navController.isOnDestination(R.id.nav_menu)
        }
        return false
    }
}
