/*
 * Asks the user whether checkout may use their location for a curbside or pickup order, and
 * returns the answer to the checkout screen as a fragment result. One button answers "no" straight
 * away. The other returns "yes" if location permission is already granted, and otherwise asks for
 * fine and coarse location permission first. The permission launcher is registered in onAttach, so
 * it exists before either button can be clicked. While the view is started, it shows geolocation
 * loading state and error events from the view model.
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
import app.common.viewBindingDelegate
import app.util2.ErrorMessages
import app.util4.setLoading
import logging.Logger
import app.ui2.ActivityMessages
import app.util.NoOpAction
import app.util.PermissionObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ui.binding.NowScheduleBinding
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.feature.location.search.LocationSettingsHelper
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import javax.inject.Inject
import kotlinx.coroutines.launch

class CurbsideAsapFragment : Hilt_CurbsideAsapFragment(R.layout.fragment_curbside_asap) {

    // View binding for fragment_curbside_asap
    private val binding by viewBindingDelegate(NowScheduleBinding::bind)

    /**
     * Told about every permission key in each request result, granted or not.
     */
    @Inject lateinit var permissionsRepository: PermissionObserver

    private lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>

    private val geolocationViewModel: CurbsideGeolocationViewModel by viewModels()

    private val basketViewModel: BasketViewModel by activityViewModels()

    /**
     * Missing arguments or a missing key both give false, which selects the curbside title in
     * onCreate.
     */
    private val isPickup by lazy {
        val bundle = arguments
        val isPickup = (bundle?.getBoolean("arg_is_pickup") == true)
        isPickup
    }

    /**
     * Not used here except to copy it unchanged into the result bundle, so checkout can tell which
     * payment path started the location lookup.
     */
    private val isGooglePay: Boolean by lazy {
        arguments?.getBoolean("arg_is_google_pay") == true
    }

    val backPressCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // remove the callback, so back press event is no longer consumed
                backPressCallback.remove()
            }
        }
    }

    /** Handles the result of the location permission request. */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        // Spread into varargs, so every permission from the request is reported, including ones
        // the user denied.
        permissionsRepository.notifyPermissionsChanged(*result.keys.toTypedArray())
        // Either fine or coarse location is enough. For example, fine denied and coarse granted
        // still returns true. If both are denied, no result is set; the settings dialog opens and
        // this screen stays in place.
        if (result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
            returnLocationResult(true)
        } else if (result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
            returnLocationResult(true)
        } else {
            LocationSettingsHelper.showSettingsDialog(requireActivity())
        }
    }

    /** pass back the location lookup result and navigate back to checkout */
    private fun returnLocationResult(useGeoTracking: Boolean) {
        // Written before navigating back, so the listener registered under this key receives both
        // flags when checkout resumes.
        setFragmentResult(
            "key_checkout_request_location",
            bundleOf(
                "arg_is_google_pay" to isGooglePay,
                "arg_x_use_geo_tracking" to useGeoTracking
            )
        )
        // Pops this screen off after the result is set.
        requireActivity().onBackPressed()
    }

    private fun setupClickListeners() {
        binding.buttonNow.setOnClickListener { onSkipClick(it) }
        binding.buttonSchedule.setOnClickListener { onUseLocationClick(it) }
    }

    private fun onSkipClick(button: View) {
        returnLocationResult(false)
    }

    private fun onUseLocationClick(button: View) {
        // If permission is already held, the system prompt is skipped and the result returns
        // immediately.
        if (LocationSettingsHelper.hasLocationPermission(requireActivity())) {
            returnLocationResult(true)
        } else {
            locationPermissionRequest.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult must run before the fragment is created, so it is called here.
        // onUseLocationClick depends on this lateinit being set.
        locationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> onPermissionResult(result) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isPickup only chooses the title. Both modes build the same dashboard config: cart icon,
        // no bottom bar, and a close button.
        val title = if (!isPickup) getString(R.string.curbside_fragment_title) else getString(R.string.pickup_fragment_title)
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, createDashboardConfig {
            setTitle(title)
            showCartIcon {}
            setHasBottomBar(false)
            setHasCloseButton(true)
        }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Collection pauses while the view is below STARTED. The two child launches let state and
        // events be collected at the same time, so neither collect blocks the other.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collect state and events in parallel
            launch {
                geolocationViewModel.getState().collect { state ->
                    requireActivity().setLoading(state.isLoading)
                }
            }
            launch {
                // Every event is acknowledged after it is handled. This includes unsupported
                // events, which are recorded to Crashlytics instead of being shown.
                geolocationViewModel.getEvents().collect { event ->
                    Logger.log("CurbsideAsapFragment::handleEvent($event)")
                    when(event) {
                        is GeolocationFailure -> ActivityMessages.showMessage(
                            activity,
                            ErrorMessages.getErrorMessage(requireContext(), event.throwable) )
                        is GeolocationIdle -> NoOpAction.doNothing()
                        else -> FirebaseCrashlytics.getInstance().recordException(
                            IllegalStateException("Unsupported event = $event reported on CurbsideAsapFragment"))
                    }
                    // Acknowledge the event
                    geolocationViewModel.acknowledge(event)
                }
            }
        }


        // Only logs each payments data update. This screen does not use the data.
        basketViewModel.paymentsDataUpdates.observe(viewLifecycleOwner) { data ->
            Logger.log("paymentsData.observe() -> $data")
        }

    }

}
