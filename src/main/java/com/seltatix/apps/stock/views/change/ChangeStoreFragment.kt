/*
 * Lets the user move the current basket to another store or delivery address, reusing the
 * store-search screen of its parent class. A picked store becomes a pickup hand-off and a picked
 * address becomes a dispatch hand-off. Both go through applyHandOffMode, which either goes back
 * when the basket already matches or asks the activity-scoped BasketViewModel to switch. The view
 * model's loading flow drives the activity's loading state while the view is started. Its one-shot
 * events either show an error or return to the basket, adding a transfer disclaimer when one
 * applies.
 */
package com.seltatix.apps.stock.views.change

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import changestore.BasketHandOffMatch
import changestore.ChangeStoreFragmentArgs
import changestore.ChangeStoreFragmentDirections
import checkout.ErrorEvent
import app.checkout.BasketTransferComplete
import checkout.HandOffUpdated
import app.checkout.buildTransferDisclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.dashboardConfig
import deliverymodes.StoreDeliveryModes
import app.util2.ErrorMessages
import app.delivery2.FulfillmentMode
import handoff.DeliveryAddressHandOffMode
import handoff.HandOffData
import handoff.StoreHandOffMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util4.setLoading
import app.model.store.DeliveryAddress
import app.model.store.Place
import logging.Logger
import app.ui2.ActivityMessages
import app.common.isPickupType
import app.location2.SearchMode
import app.stock.store.SelectStoreFragment

class ChangeStoreFragment: SelectStoreFragment() {

    private val navArgs by navArgs<ChangeStoreFragmentArgs>()
    /**
     * Scoped to the activity, so the basket, its loading flow and its events are shared with the
     * basket screen this fragment navigates back to.
     */
    private val viewModel: BasketViewModel by activityViewModels()

    /**
     * The parent's search always runs in AlternateMode on this screen.
     */
    override val selectedLocation: SearchMode
        get() = SearchMode.AlternateMode

    /**
     * Holds the last hand-off requested here; it is written only when the basket does not already
     * match.
     */
    private var handOffMode: HandOffData? = null

    // Goes back when the basket already uses this hand-off, otherwise switches the basket to it.
    private fun applyHandOffMode(newHandOffMode: HandOffData) {
        // Without a basket, nothing happens: there is no navigation and no switch.
        val currentBasket = viewModel.basket ?: return
        if (BasketHandOffMatch.matches(newHandOffMode, currentBasket)) {
            val navController = findNavController()
            navController.navigateUp()
        } else {
            handOffMode = newHandOffMode

            when (newHandOffMode) {
                is StoreHandOffMode -> viewModel.applyTakeOutHandOff(newHandOffMode)

                is DeliveryAddressHandOffMode -> viewModel.applyDeliveryHandOff(newHandOffMode)
            }
        }
    }


    override fun showDeliveryAddress(store: Place, deliveryAddress: DeliveryAddress) {
        val handOffMode = DeliveryAddressHandOffMode(
            store as Store,
            deliveryAddress,
            FulfillmentMode.DISPATCH
        )

        applyHandOffMode(handOffMode)
    }

    override fun onStoreSelected(store: Store) {
        // Only pickup-type modes are candidates. For example, with modes [A, B] and a basket on B,
        // B is kept, while a basket on any other mode gets A. If the store has no pickup modes,
        // first() throws NoSuchElementException.
        val pickupDeliveryModes = StoreDeliveryModes.deliveryModesOf(store)
            .filter { it.isPickupType() }

        // Prefer the basket's current pickup mode, else the store's first pickup mode.
        val deliveryMode = pickupDeliveryModes.find { deliveryMode ->
            viewModel.basket?.deliveryMode?.deliveryModeType == deliveryMode
        } ?: pickupDeliveryModes.first()

        val handOffMode = StoreHandOffMode(store, deliveryMode)

        applyHandOffMode(handOffMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The helper observes this fragment's lifecycle and applies the title, the back icon's
        // accessibility text and a hidden bottom bar.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(this, dashboardConfig {
                setTitle(getString(R.string.change_store))
                setBackNavIcon(getString(R.string.view_info_accessibility_back_to_my_basket))
                setHasBottomBar(false)
            })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return.
            // collectLatest cancels handling of an older loading value when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getLoadingFlow().collectLatest {
                    requireActivity().setLoading(it)
                }
            }
        }


        // Only a non-null consumed event is acted on, and event types other than these three are
        // ignored.
        viewModel.events.observe(viewLifecycleOwner) { oneShot ->
            val event = oneShot.consume()
            if (event != null) {
                if (event is ErrorEvent) {
                    Logger.tree.error(event.throwable, "BasketError happens")
                    ActivityMessages.showMessage(
                        requireActivity(),
                        ErrorMessages.getErrorMessage(requireContext(), event.throwable)
                    )
                } else if (event is HandOffUpdated) {
                    val navController = findNavController()
                    navController.navigate(ChangeStoreFragmentDirections.actionNavChangeStoreToNavBasket())

                } else if (event is BasketTransferComplete) {


                    // The disclaimer text is built from resources and the event's timeChanged,
                    // then passed to the basket destination as its message argument.
                    val text = event.buildTransferDisclaimer(
                        resources,
                        event.timeChanged
                    )
                    val directions =
                        ChangeStoreFragmentDirections.actionNavChangeStoreToNavBasket()
                    directions.setMessage(text)

                    val navController = findNavController()
                    navController.navigate(directions)
                }
            }
        }

        // Opens the parent's tab for the hand-off mode given in the navigation arguments, after
        // the observers above are registered.
        switchToTab(navArgs.handOffMode)
    }


    /**
     * Adds nothing to the parent's teardown; the collectors above are tied to viewLifecycleOwner
     * and end with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
