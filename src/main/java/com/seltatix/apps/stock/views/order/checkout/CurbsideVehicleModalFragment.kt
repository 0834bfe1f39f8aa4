/*
 * Shows a curbside pickup form for vehicle model, make and color, prefilled from the current
 * basket's custom fields. On save, the form is checked for blanks, then the values are written to
 * matching curbside-scoped basket custom fields on a background task while a loading dialog shows.
 * When the task finishes, the fragment re-reads the basket and navigates to checkout only if all
 * three fields now hold values; otherwise it shows an error or a failure message.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.AppUtils
import app.common.viewBindingDelegate
import app.core.BasketManager
import app.dialogs.LoadingDialog
import ui.binding.VehicleInfoBinding2
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import androidx.navigation.fragment.NavHostFragment
import app.async.AsyncTaskRunner

class CurbsideVehicleModalFragment : Fragment(R.layout.fragment_curbside_vehicle) {
    private val binding: VehicleInfoBinding2 by viewBindingDelegate(VehicleInfoBinding2::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches a dashboard config with the curbside title, a back icon and no bottom bar
        // through a lifecycle-observing helper.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    setTitle(getString(R.string.curbside_heading))
                    setBackNavIcon()
                    setHasBottomBar(false)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.saveButton.setOnClickListener {
            submitVehicleForm()
        }
        // Prefill runs each time the view is created, so the inputs show the basket's current
        // values.
        populateVehicleFields()
    }

    private fun populateVehicleFields() {
        // Labels other than the three vehicle ones are ignored; a missing manager, basket or field
        // list leaves the inputs empty.
        BasketManager.getInstance()?.basket?.customFields?.forEach { customField ->
            when (customField.label) {
                "Vehicle Model" -> binding.vehicleModel.setText(customField.value)
                "Vehicle Color" -> binding.vehicleColor.setText(customField.value)
                "Vehicle Make" -> binding.vehicleMake.setText(customField.value)
            }
        }
    }

    private fun submitVehicleInfo(vehicleInfo: VehicleInfo) {
        LoadingDialog.showLoading(requireActivity(), resources.getString(R.string.pleaseWait))
        AsyncTaskRunner.execute(
            runnable = { saveVehicleInfo(vehicleInfo.model, vehicleInfo.make, vehicleInfo.color) },
            completion = { error ->
                LoadingDialog.dismissCurrent()
                // The screen is gone, so there is nothing left to show.
                if (!isAdded) return@execute
                if (error != null) {
                    AppUtils.showError(context as Activity, error)
                } else if (!hasVehicleDetails()) {
                    AppUtils.showMessage(context as Activity, getString(R.string.curbside_vehicle_info_failed_to_update))
                } else {
                    NavHostFragment.findNavController(this).navigate(
                        CurbsideVehicleModalDirections.actionToNavCheckout()
                    )
                }
            }
        )
    }

    private fun submitVehicleForm() {
        val vehicleInfo = VehicleInfo(
            binding.vehicleModel.text.toString(),
            binding.vehicleMake.text.toString(),
            binding.vehicleColor.text.toString()
        )

        // Nothing is sent if any field is blank; the user sees a message for the first blank one.
        if (validateVehicleInfo(vehicleInfo)) {
            submitVehicleInfo(vehicleInfo)
        }
    }

    private fun saveVehicleInfo(vehicleModel: String, vehicleMake: String, vehicleColor: String) {
        // Only fields scoped to curbside pickup orders are written, so a field with the same label
        // in another scope is left alone.
        BasketManager.getInstance()?.basket?.customFields?.filter {
            it.scope == "curbsidepickupordersonly"
        }?.forEach { customField ->
            when (customField.label) {
                "Vehicle Model" -> {
                    customField.value = vehicleModel // Update local data
                    // Each matched field is set locally first and then pushed with its own update
                    // call.
                    BasketManager.getInstance().updateCustomField(customField)
                }
                "Vehicle Color" -> {
                    customField.value = vehicleColor
                    BasketManager.getInstance().updateCustomField(customField)
                }
                "Vehicle Make" -> {
                    customField.value = vehicleMake
                    BasketManager.getInstance().updateCustomField(customField)
                }
            }
        }
    }

    // check to see if basket vehiclemodal data is valid
    private fun hasVehicleDetails(): Boolean {
        // A missing basket counts as having no vehicle details.
        return BasketManager.getInstance().basket?.let { basket ->
            BasketFieldValidator.hasAllCustomFields(
                basket,
                "Vehicle Model",
                "Vehicle Make",
                "Vehicle Color"
            )
        } ?: false
    }

    private fun validateVehicleInfo(vehicleInfo: VehicleInfo): Boolean {
        // Checks run make, then model, then color, so only the first blank field is reported per
        // tap.
        return when {
            vehicleInfo.make.isBlank() -> {
                AppUtils.showMessage(context as Activity, getString(R.string.curbside_vehicle_info_make_missing))
                false
            }

            vehicleInfo.model.isBlank() -> {
                AppUtils.showMessage(context as Activity, getString(R.string.curbside_vehicle_info_model_missing))
                false
            }

            vehicleInfo.color.isBlank() -> {
                AppUtils.showMessage(context as Activity, getString(R.string.curbside_vehicle_info_color_missing))
                false
            }

            else -> true
        }
    }
}
