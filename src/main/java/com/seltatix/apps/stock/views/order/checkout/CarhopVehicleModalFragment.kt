/*
 * Collects a carhop order's stall number, car make and car color, writes them into the current
 * basket's custom fields, then moves to checkout. When the view is created, the three inputs are
 * filled from matching basket fields and the save button is wired to submitIfValid. A submit reads
 * the inputs and stops at the first blank one with a message. Otherwise it shows a loading dialog
 * and runs the basket update through AsyncTaskRunner. onSaveComplete closes the dialog, reports an
 * error or a basket that still lacks the fields, and otherwise navigates to checkout.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ui.binding.VehicleInfoBinding
import com.seltatix.apps.stock.utils.FragmentViewBindingDelegate
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.core.BasketManager
import dashboard.createDashboardConfig
import app.common.AppUtils
import app.common.viewBindingDelegate
import app.dialogs.LoadingDialog
import app.async.AsyncTaskRunner

class CarhopVehicleModalFragment : Fragment(R.layout.fragment_carhop_vehicle) {

    private val bindingDelegate: FragmentViewBindingDelegate<VehicleInfoBinding> =
        viewBindingDelegate(VehicleInfoBinding::bind)
    private val binding by bindingDelegate

    /**
     * Evaluated on each read, so the basket is fetched again every time. It is false when there is
     * no basket; otherwise it is BasketFieldValidator's answer for the same three labels that the
     * update writes.
     */
    private val hasVehicleFields: Boolean
        get() {
            val basket = BasketManager.getInstance().basket
            return if (basket != null) {
                BasketFieldValidator.hasAllCustomFields(basket, "Stall #", "Car Make", "Car Color")
            } else false
        }

    /**
     * Checks make, then stall number, then color, and shows only the message for the first blank
     * one. Whitespace-only text counts as blank: with make "Ford", stall "  " and an empty color,
     * only the stall message appears and false is returned, so nothing is saved.
     */
    private fun isValidVehicleInfo(vehicle: VehicleInfo2): Boolean {
        if (vehicle.make.isBlank()) {
            AppUtils.showMessage(
                context as Activity,
                getString(R.string.curbside_vehicle_info_make_missing)
            )
            return false
        }
        if (vehicle.stallNumber.isBlank()) {
            AppUtils.showMessage(
                context as Activity,
                getString(R.string.carhop_vehicle_info_stall_number_missing)
            )
            return false
        }
        if (vehicle.color.isBlank()) {
            AppUtils.showMessage(
                context as Activity,
                getString(R.string.curbside_vehicle_info_color_missing)
            )
            return false
        }
        return true
    }

    /**
     * Copies basket values into the inputs by exact label match, whatever the field's scope. Other
     * labels are ignored, and a missing basket leaves the inputs unchanged.
     */
    private fun fillVehicleFields() {
        val basket = BasketManager.getInstance()?.basket ?: return
        for (field in basket.customFields) {
            when (field.label) {
                "Car Make" -> binding.vehicleMake.setText(field.value)
                "Stall #" -> binding.vehicleStallNumber.setText(field.value)
                "Car Color" -> binding.vehicleColor.setText(field.value)
            }
        }
    }


    /**
     * The loading dialog stays up until the runner calls onSaveComplete. It passes a null
     * Throwable on success, or the failure from the background update.
     */
    private fun saveVehicleInfo(vehicle: VehicleInfo2) {
        LoadingDialog.showLoading(requireActivity(),
            resources.getString(R.string.pleaseWait))
        AsyncTaskRunner.execute(
            { updateBasketVehicleFields(vehicle.stallNumber, vehicle.make, vehicle.color) },
            { e: Throwable? -> onSaveComplete(e) }
        )
    }

    private fun onSaveComplete(error: Throwable?) {
        // Dismissed before any other check so the dialog closes on every path, including when the
        // fragment is no longer added.
        LoadingDialog.dismissCurrent()
        // The screen is gone, so there is nothing left to show.
        if (!isAdded) return
        if (error != null) {
            AppUtils.showError(context as Activity, error)
            return
        }
        // The update only changes fields that already exist, so a basket missing one of the labels
        // arrives here with no error. This re-check shows a failure message instead of navigating.
        if (!hasVehicleFields) {
            AppUtils.showMessage(
                context as Activity,
                getString(R.string.curbside_vehicle_info_failed_to_update)
            )
            return
        }
        findNavController().navigate(CarhopVehicleModalDirections.actionToNavCheckout())
    }

    private fun submitIfValid() {
        val vehicle = vehicleInfo
        if (isValidVehicleInfo(vehicle)) {
            saveVehicleInfo(vehicle)
        }
    }

    /**
     * Builds a new value from the current text on each read; the constructor order is stall
     * number, make, color.
     */
    private val vehicleInfo: VehicleInfo2
        get() = VehicleInfo2(
            binding.vehicleStallNumber.text.toString(),
            binding.vehicleMake.text.toString(),
            binding.vehicleColor.text.toString()
        )

    /**
     * Runs as the background task of AsyncTaskRunner. Only fields scoped "dineinordersonly" are
     * written, with one updateCustomField call per matched label, so a matching label with another
     * scope keeps its old value. A null basket makes this do nothing.
     */
    private fun updateBasketVehicleFields(stallNumber: String?, make: String?, color: String?) {
        val basket = BasketManager.getInstance()?.basket
        basket?.let {
            it.customFields.filter { customField -> customField.scope == "dineinordersonly" }
                .forEach { field ->
                    when (field.label) {
                        "Car Make" -> {
                            field.value = make
                            BasketManager.getInstance().updateCustomField(field)
                        }

                        "Stall #" -> {
                            field.value = stallNumber
                            BasketManager.getInstance().updateCustomField(field)
                        }

                        "Car Color" -> {
                            field.value = color
                            BasketManager.getInstance().updateCustomField(field)
                        }
                    }
                }
        }
    }

    /**
     * Registers the dashboard helper as a lifecycle observer so the title, back icon and hidden
     * bottom bar follow this fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(this, createDashboardConfig {
                setTitle(getString(R.string.carhop_heading))
                setBackNavIcon()
                setHasBottomBar(false)
            })
        )
    }

    /**
     * The inputs are filled from the basket on each view creation, so coming back to this screen
     * reloads the basket values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.saveButton.setOnClickListener {
            submitIfValid()
        }
        fillVehicleFields()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
