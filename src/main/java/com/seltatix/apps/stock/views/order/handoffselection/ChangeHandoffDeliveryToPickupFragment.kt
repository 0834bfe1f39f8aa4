/*
 * Shows the basket's current delivery address, passed in through navigation arguments, and offers
 * a button that switches to pickup by opening the change-basket-store screen. onCreate registers
 * the toolbar setup as a lifecycle observer. onViewCreated writes the address text and attaches
 * the button handler.
 */
package com.seltatix.apps.stock.views.order.handoffselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.binding.DeliveryHandoffBinding
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.common.viewBindingDelegate
import dashboard.createDashboardConfig
import app.model.store.DeliveryAddress
import api.client.NavActions
import navigation.DeliveryToPickupArgs

/**
 * Shows the current delivery address and lets the user switch to pickup
 * by changing the basket store.
 */
class ChangeHandoffDeliveryToPickupFragment : Fragment(R.layout.fragment_change_handoff_delivery_to_pickup) {

    private val handoffViewModelDelegate: DeliveryToPickupArgs by navArgs()

    private val binding by viewBindingDelegate(DeliveryHandoffBinding::bind)

    /**
     * Read from the navigation arguments on every access. The !! throws if the arguments carry no
     * deliveryWrapper.
     */
    val deliveryAddress: DeliveryAddress
        get() = handoffViewModelDelegate.deliveryWrapper!!.address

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

        val d = deliveryAddress
        // Joins the parts as building, street, then city and zip. For example, building "7",
        // street "Elm Rd", city "Leeds" and zip "LS1" give "7 Elm Rd, Leeds, LS1".
        binding.deliveryAddress.text = "${d.building} ${d.streetAddress}, ${d.city}, ${d.zipCode}"

        binding.switchToPickup.setOnClickListener {
            openChangeBasketStore()
        }
    }

    private fun openChangeBasketStore() {
        // Navigates straight to the store change. Nothing in this fragment changes the handoff
        // mode itself.
        findNavController().navigate(NavActions.changeBasketStoreAction())
    }
}
