/*
 * The handoff step right after a basket was created at a store. The store comes from the
 * navigation arguments, or else from the basket. Picking a mode calls applyTakeOutHandOff on the
 * activity-scoped BasketViewModel. The view model then answers on its events stream:
 * HandOffUpdated moves on to time selection, and ErrorEvent is logged and shown to the user.
 * onCreate registers the toolbar setup: title, back icon and no bottom bar.
 */
package com.seltatix.apps.stock.views.order.handoffselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.delivery2.FulfillmentMode
import app.ui2.ActivityMessages
import app.util2.ErrorMessages
import checkout.ErrorEvent
import checkout.HandOffUpdated
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import handoff.StoreHandOffMode
import logging.Logger
import navigation.HandoffSelectionFragment
import navigation.StartOrderHandoffModeSelectionArgs
import navigation.StartOrderHandoffSelectionDirections

/**
 * The handoff step of a new order (nav_action_global_start_order_handoff_selection): the basket
 * was just created at the store; the chosen mode is set on it, then the time is chosen.
 */
class StartOrderHandoffSelectionFragment : HandoffSelectionFragment() {

    /**
     * Filled by navArgs from the nav_action_global_start_order_handoff_selection arguments.
     */
    private val args: StartOrderHandoffModeSelectionArgs by navArgs()

    /**
     * Activity-scoped, so this is the same basket view model as on the screens before and after
     * this one.
     */
    private val basketViewModel: BasketViewModel by activityViewModels()

    /**
     * Null when the arguments carry no store wrapper; onDeliveryModeChanged then falls back to the
     * basket's store.
     */
    override fun getStore(): Store? = args.storeWrapper?.store

    /** A new order has no handoff to update yet: the continue button is shown. */
    override fun isHandoffAvailable(): Boolean = false

    /**
     * A missing basket or delivery mode starts the picker on PICKUP.
     */
    override fun getInitialDeliveryMode(): DeliveryMode =
        basketViewModel.basket?.deliveryMode?.deliveryModeType ?: FulfillmentMode.PICKUP

    override fun onDeliveryModeChanged(deliveryMode: DeliveryMode) {
        // With no store from either the arguments or the basket, the mode change is ignored and
        // nothing is sent.
        val store = getStore() ?: basketViewModel.basket?.store ?: return
        // No navigation happens here; it waits for HandOffUpdated on the events stream observed in
        // onViewCreated.
        basketViewModel.applyTakeOutHandOff(StoreHandOffMode(store, deliveryMode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is added as a lifecycle observer in onCreate with the title, the back icon
        // and the bottom bar hidden.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    setTitle(getString(R.string.start_order_handoff_selection_title))
                    setBackNavIcon()
                    setHasBottomBar(false)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer goes away with the view. Events whose
        // consume() returns null are skipped, and any other event type is only logged.
        basketViewModel.events.observe(viewLifecycleOwner) { evt ->
            evt.consume()?.let { e ->
                when (e) {
                    is HandOffUpdated -> findNavController().navigate(StartOrderHandoffSelectionDirections.toStartOrderTimeSelection())
                    is ErrorEvent -> {
                        Logger.error(e.throwable, "BasketError happens")
                        // ErrorMessages turns the throwable into user-facing text, which is shown
                        // on the hosting activity.
                        ActivityMessages.showMessage(requireActivity(), ErrorMessages.getErrorMessage(requireContext(), e.throwable))
                    }
                    else -> Logger.log("ignored $e")
                }
            }
        }
    }
}
