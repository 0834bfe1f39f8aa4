/*
 * Turns dashboard events into navigation or error dialogs for a hosting activity, and picks the
 * delivery mode used when a store is chosen. handleEvent logs the current destination, then
 * dispatches on event type: it opens handoff selection, opens order time selection, opens the menu
 * and then the basket, or calls showError. showError chooses a dialog by the throwable's class.
 * DashboardOrderFragment calls findDeliveryMode before it sends its store request.
 */
package com.seltatix.apps.stock.views.dashboard

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import api.client.NavActions
import app.common.isPickupType
import app.dialogs.ToolkitDialog
import app.dialogs.DialogHelper
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.store.StoreWrapper
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.olosdk.Exception.StoreNotAvailableException
import com.zipscene.mobile.sns.R
import deliverymodes.StoreDeliveryModes
import logging.Logger

object DashboardNavigator {
    private fun describeNavController(activity: Activity): String {
        // findNavController throws when the activity has no NavController for that host id; any
        // exception is caught, so the log line still gets a label.
        val destination = try {
            Navigation.findNavController(activity, R.id.fragmentNavigationHost).currentDestination.toString()
        } catch (e: Exception) {
            "NO NavController"
        }
        return destination
    }

    private fun showError(activity: Activity, throwable: Throwable) {
        // Store-unavailable errors are checked first, so they get the message that names the
        // store.
        if (throwable is StoreNotAvailableException) {
            DialogHelper.showDialog(activity, activity.getString(R.string.start_order_store_unavailable_error, throwable.store.name))
        } else if (throwable is DrabeLioException) {
            ToolkitDialog.showWithActions(
                (activity as AppCompatActivity).supportFragmentManager,
                ToolkitDialog.Arguments(
                    headerText = activity.getString(R.string.favorite_order_recreate_error_dialog_header),
                    messageText = throwable.message ?: "",
                    primaryCtaText = activity.getString(R.string.favorite_order_recreate_error_dialog_cta),
                    weakMode = true
                ),
                ToolkitDialog.Actions()
            )
        } else {
            DialogHelper.showDialog(activity, throwable.message)
        }
    }

    fun handleEvent(activity: Activity, navController: NavController, event: DashboardEvent) {
        // The log is written before dispatch, so it records the destination as it was before this
        // event navigates.
        Logger.log("handleEvent($activity, $event) currentDestination = ${describeNavController(activity)}")
        when (event) {
            is ProceedToHandoffSelectionEvent -> navController.navigate(NavActions.startOrderHandoffSelectionAction(StoreWrapper.fromStore(event.store)))
            is ProceedToSelectOrderTimeEvent -> navController.navigate(NavActions.startOrderTimeSelectionAction())
            is ProceedToDefaultEvent -> {
                // Menu is navigated first and basket second, so the basket ends on top of the menu
                // in the back stack.
                navController.navigate(NavActions.openMenuAction())
                navController.navigate(NavActions.openBasketAction())
            }
            is ErrorEvent -> {
                showError(activity, event.throwable)
            }
        }
    }

    // First delivery mode of the store that is a pickup type.
    fun findDeliveryMode(store: Store): DeliveryMode = StoreDeliveryModes.deliveryModesOf(store).first { it.isPickupType() }
}
