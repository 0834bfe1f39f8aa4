/*
 * Asks the user whether to share location for a curbside or pickup order, and hands the answer
 * back to the calling screen as a fragment result. Continue either reports true at once when
 * location permission is already held, or launches the system request for fine and coarse
 * location, whose callback reports true or opens a settings dialog. Skip always reports false.
 * Every report carries the Google Pay flag from the arguments and then navigates back. Separately,
 * events from the geolocation view model are collected while the fragment is started and
 * acknowledged one by one.
 */
package com.seltatix.apps.stock.views.order.curbside.view

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.feature.location.search.LocationSettingsHelper
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import ui.binding.ConfirmDialogBinding
import app.util2.ErrorMessages
import logging.Logger
import app.ui2.ActivityMessages
import app.util.NoOpAction
import app.util.PermissionObserver
import app.common.viewBindingDelegate

class CurbsideScheduledFragment :
    Hilt_CurbsideScheduledFragment(R.layout.fragment_curbside_scheduled) {

    lateinit var permissionsRepository: PermissionObserver

    private val binding by viewBindingDelegate(ConfirmDialogBinding::bind)

    /**
     * Assigned in onAttach, so onContinueClicked relies on attachment having happened before any
     * click.
     */
    private lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>

    private val geolocationViewModel: CurbsideGeolocationViewModel by viewModels()

    private val basketViewModel: BasketViewModel by activityViewModels()

    /**
     * A missing argument or bundle yields false, which selects the curbside title in onCreate.
     */
    private val isPickup by lazy {
        arguments?.getBoolean("arg_is_pickup") == true
    }

    private val isGooglePay by lazy {
        arguments?.getBoolean("arg_is_google_pay") == true
    }

    /**
     * The object refers to the lazy property itself, which resolves because handleOnBackPressed
     * runs only after the value exists; after one call it removes itself.
     */
    val backCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backCallback.remove()
            }
        }
    }

    private fun onLocationPermissionResult(result: Map<String, Boolean>) {
        // Every key in the result is passed on, granted or denied, before the grant is inspected.
        permissionsRepository.notifyPermissionsChanged(*result.keys.toTypedArray())

        // Fine location is checked first, then coarse, and either one counts as granted: a result
        // of FINE=false, COARSE=true still reports true.
        if (result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
            // Precise location is granted
            returnLocationResult(true)
        } else if (result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
            // Approximate location is granted
            returnLocationResult(true)
        } else {
            // no location access granted.
            LocationSettingsHelper.showSettingsDialog(requireActivity())
        }
    }

    private fun returnLocationResult(isLocationGranted: Boolean) {
        val result = bundleOf(
            "arg_is_google_pay" to isGooglePay,
            "arg_x_use_geo_tracking" to isLocationGranted,
        )
        // The result is set before navigating back, so the listener under this key receives it
        // when this screen is popped.
        setFragmentResult("key_checkout_request_location", result)
        requireActivity().onBackPressed()
    }

    private fun setupViews() {
        // Without a delivery time argument the label is left empty.
        binding.timeText.text = arguments?.getString("arg_delivery_time") ?: ""
        binding.okButton.setOnClickListener(::onContinueClicked)
        binding.confirmButton.setOnClickListener(::onSkipGeoClicked)
    }

    private fun onContinueClicked(view: View) {
        // An existing grant skips the system dialog and reports true immediately.
        if (LocationSettingsHelper.hasLocationPermission(requireActivity())) {
            // We have permission.
            returnLocationResult(true)
        } else {
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun onSkipGeoClicked(view: View) {
        returnLocationResult(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registration happens here because registerForActivityResult must be called before the
        // fragment reaches the created state.
        this.locationPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            onLocationPermissionResult(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = if (!isPickup) {
            getString(R.string.curbside_fragment_title)
        } else {
            getString(R.string.pickup_fragment_title)
        }

        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    setTitle(title)
                    setBackNavIcon()
                    setHasBottomBar(false)
                    setHasCloseButton(true)
                }
            )
        )

        // Collection runs only while the lifecycle is at least started and suspends while stopped.
        lifecycleScope.launchWhenStarted {
            geolocationViewModel.getEvents().collect {
                handleEvent(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private suspend fun handleEvent(event: GeolocationEvent) {
        Logger.log("CurbsideScheduledFragment::handleEvent($event)")
        when (event) {
            is GeolocationIdle -> {
                // Nothing to do but wait for users response.
                NoOpAction.doNothing()
            }

            is GeolocationFailure -> {
                // A failure is shown as a user-visible message built from its throwable.
                ActivityMessages.showMessage(
                    activity,
                    ErrorMessages.getErrorMessage(requireContext(), event.throwable)
                )
            }

            else -> NoOpAction.doNothing()
        }

        // Runs after every branch, including idle and unmatched events, so each event received is
        // acknowledged.
        geolocationViewModel.acknowledge(event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
