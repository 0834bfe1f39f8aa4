/*
 * Fills in the hooks of the shared handoff selection screen for a basket that already exists. The
 * store comes from navigation arguments, and the starting mode comes from the activity-scoped
 * BasketViewModel. A chosen mode goes back to that view model as a store handoff. The outcome
 * arrives asynchronously. A loading flow toggles the activity's loading indicator. One-shot events
 * either show an error message or, on HandOffUpdated, close the screen.
 */
package com.seltatix.apps.stock.views.order.handoffselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import checkout.ErrorEvent
import basket.navigation.BasketEvent
import checkout.HandOffUpdated
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import app.delivery2.FulfillmentMode
import handoff.StoreHandOffMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import navigation.ChangeHandoffModeArgs
import navigation.HandoffSelectionFragment
import app.util4.setLoading
import app.ui2.ActivityMessages
import app.util2.ErrorMessages

/**
 * Lets the user change the handoff mode of the current basket.
 */
class ChangeHandoffModeFragment : HandoffSelectionFragment() {

    private val modeViewModelDelegate: ChangeHandoffModeArgs by navArgs()

    private val basketViewModelDelegate: BasketViewModel by activityViewModels()

    /**
     * The !! throws if the arguments lack storeWrapper. This is used both by the base class and
     * when building the handoff request.
     */
    override fun getStore(): Store = modeViewModelDelegate.storeWrapper!!.store

    /**
     * Always true here, so the base class never treats the handoff as unavailable for this store.
     */
    override fun isHandoffAvailable(): Boolean = true

    override fun onDeliveryModeChanged(deliveryMode: DeliveryMode) {
        // Nothing navigates here. The screen stays open until the view model emits HandOffUpdated
        // or an error.
        basketViewModelDelegate.applyTakeOutHandOff(StoreHandOffMode(getStore(), deliveryMode))
    }

    override fun getInitialDeliveryMode(): DeliveryMode {
        // Falls back to UNKNOWN while basket data is null, for example before the basket has
        // loaded.
        return basketViewModelDelegate.basketData.value?.deliveryMode ?: FulfillmentMode.UNKNOWN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // here we subscribe on events by basket view model
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection stops when the view drops below STARTED and restarts on return.
            // collectLatest drops a pending update if a newer loading value arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                basketViewModelDelegate.getLoadingFlow().collectLatest { loading ->
                    requireActivity().setLoading(loading)
                }
            }
        }
        // The observer is tied to the view lifecycle, so it is removed with the view. Only a
        // non-null result of consume() is routed.
        basketViewModelDelegate.events.observe(viewLifecycleOwner) { evt ->
            evt.consume()?.let { e ->
                handleBasketEvent(e)
            }
        }
    }

    /**
     * Routes basket event to the destination:
     *   - error to the message
     *   - [HandOffUpdated] leaves the screen
     */
    private fun handleBasketEvent(e: BasketEvent) {
        when (e) {
            is ErrorEvent -> {
                Logger.error(e.throwable, "BasketError happens")
                // The user sees a message derived from the throwable and stays on the screen to
                // try another mode.
                ActivityMessages.showMessage(requireActivity(), ErrorMessages.getErrorMessage(requireContext(), e.throwable))
            }
            is HandOffUpdated -> {
                // Returns to the previous destination once the basket's handoff has been applied.
                findNavController().popBackStack()
            }
            else -> throw IllegalArgumentException("Unknown event = $e")
        }
    }
}
