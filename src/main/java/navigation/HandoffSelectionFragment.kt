/*
 * Lets the user choose how an order is handed off (in-store pickup, curbside or dine-in) for a
 * store that a subclass supplies, then passes the chosen mode back to that subclass. The subclass
 * supplies the store, whether handoff is available, the starting mode, and what happens when the
 * user confirms. onCreate seeds the selection before onViewCreated wires up the binding, so
 * setupViews can read it. updateSelection is the one place that changes the mode and keeps the
 * three checkboxes in step. Changing store navigates away with the delivery tab preselected.
 */
package navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import api.client.NavActions
import app.common.getFormattedAddress
import app.common.viewBindingDelegate
import app.delivery2.FulfillmentMode
import app.ui.setViewVisible
import com.seltatix.DrabeLioCoreSDK.Models.Store
import ui.binding.CheckoutDeliveryBinding
import com.seltatix.apps.stock.views.home.order.SelectStoreTab
import com.seltatix.drabelio.core.api.DeliveryMode
import com.zipscene.mobile.sns.R
import androidx.navigation.fragment.NavHostFragment

abstract class HandoffSelectionFragment : Fragment(R.layout.fragment_handoff_selection) {

    val binding by viewBindingDelegate(CheckoutDeliveryBinding::bind)

    /**
     * Set in onCreate from getInitialDeliveryMode, and lateinit, so any read before onCreate runs
     * throws.
     */
    private lateinit var selectedDeliveryMode: DeliveryMode

    private fun updateServiceOptions() {
        // Curbside and dine-in rows show only when the store reports support for them; a null
        // store hides both.
        binding.handoffSelectionCurbsideContainer.setViewVisible(getStore()?.isSupportsCurbside ?: false)
        binding.handoffSelectionCarhopContainer.setViewVisible(getStore()?.isSupportsDineIn ?: false)
    }

    /**
     * Returns root, which the caller in onViewCreated ignores.
     */
    private fun CheckoutDeliveryBinding.setupViews(): View {
        updateServiceOptions()
        updateSelection(selectedDeliveryMode)
        deliveryAddressButton.text = getStore()?.getFormattedAddress() ?: ""
        inStoreContainer.setOnClickListener { onPickupClicked(it) }
        handoffSelectionCurbsideContainer.setOnClickListener { onCurbsideClicked(it) }
        handoffSelectionCarhopContainer.setOnClickListener { onDineInClicked(it) }
        continueButton.setOnClickListener { onContinueClicked(it) }
        updateButton.setOnClickListener { onNextClicked(it) }
        switchToDeliveryButton.setOnClickListener { onChangeStoreClicked(it) }

        // When handoff is available, the update row replaces the continue button; both buttons
        // lead to onDeliveryModeChanged with the current selection.
        if (isHandoffAvailable()) {
            updateButtonLayout.visibility = View.VISIBLE
            continueButton.visibility = View.GONE
        } else {
            updateButtonLayout.visibility = View.GONE
            continueButton.visibility = View.VISIBLE
        }
        return root
    }

    private fun onPickupClicked(view: View) {
        updateSelection(FulfillmentMode.PICKUP)
    }

    private fun onCurbsideClicked(view: View) {
        updateSelection(FulfillmentMode.CURBSIDE)
    }

    private fun onDineInClicked(view: View) {
        updateSelection(FulfillmentMode.DINEIN)
    }

    private fun onContinueClicked(view: View) {
        onDeliveryModeChanged(selectedDeliveryMode)
    }

    private fun onNextClicked(view: View) {
        onDeliveryModeChanged(selectedDeliveryMode)
    }

    private fun onChangeStoreClicked(view: View) {
        val changeStoreAction = NavActions.changeBasketStoreAction().apply {
            setHandOffMode(SelectStoreTab.Delivery)
        }
        NavHostFragment.findNavController(this).navigate(changeStoreAction)
    }

    /**
     * At most one checkbox ends up checked: DINEIN checks only carhop, and a mode other than the
     * three listed leaves all of them unchecked.
     */
    private fun updateSelection(deliveryMode: DeliveryMode) {
        selectedDeliveryMode = deliveryMode
        binding.apply {
            inStoreCheckbox.isChecked = selectedDeliveryMode == FulfillmentMode.PICKUP
            curbsideCheckbox.isChecked = selectedDeliveryMode == FulfillmentMode.CURBSIDE
            carhopCheckbox.isChecked = selectedDeliveryMode == FulfillmentMode.DINEIN
        }
    }

    abstract fun getStore(): Store?
    abstract fun isHandoffAvailable(): Boolean
    abstract fun getInitialDeliveryMode(): DeliveryMode
    abstract fun onDeliveryModeChanged(deliveryMode: DeliveryMode)

    /**
     * Seeding here, before onViewCreated, makes the lateinit mode ready when setupViews calls
     * updateSelection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedDeliveryMode = getInitialDeliveryMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupViews()
    }
}
