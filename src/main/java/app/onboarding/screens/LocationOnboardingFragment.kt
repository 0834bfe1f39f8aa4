/*
 * Runs the location step of onboarding, where a button asks for location access and two views show
 * whether it is held. A tap starts tracking at once when LocationSettingsHelper reports
 * permission. Otherwise it launches a request for fine and coarse location. That request's
 * callback tells permissionsRepository about every requested key, then either starts tracking and
 * refreshes the views or opens the settings dialog. The launcher is created in onAttach so it
 * exists before the fragment starts, as registerForActivityResult requires. onStart refreshes the
 * views each time, so access granted elsewhere shows up on return.
 */
package app.onboarding.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.seltatix.drabelio.feature.location.search.LocationSettingsHelper
import ui.binding.OnboardingLocationsBinding
import javax.inject.Inject
import location.hasForegroundPermission
import logging.Logger
import trips.TrackingManager
import app.ui.setViewVisible
import app.util.PermissionObserver

class LocationOnboardingFragment : BasePermissionFragment() {

    @Inject
    lateinit var permissionsRepository: PermissionObserver

    /**
     * Gives this fragment its own map in place of the inherited viewCache.
     */
    override val viewCache = mutableMapOf<Int, View>()

    private lateinit var binding: OnboardingLocationsBinding

    // Permission for location access.
    private lateinit var locationPermissionRequest:
            ActivityResultLauncher<Array<String>>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Request permission for location access.
        locationPermissionRequest =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                permissionsRepository.notifyPermissionsChanged(
                    *permissions.keys.toTypedArray()
                )
                // Fine is checked first, but both granted branches do the same work, so only a
                // grant of neither reaches the settings dialog; for example, fine denied with
                // coarse granted still starts tracking.
                when {
                    permissions.getOrDefault(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        false
                    ) -> {
                        // Permission granted
                        startForegroundTracking()
                        updateLocationButtons()
                    }

                    permissions.getOrDefault(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        false
                    ) -> {
                        // Permission granted
                        startForegroundTracking()
                        updateLocationButtons()
                    }

                    else -> {
                        // No location access granted.
                        LocationSettingsHelper.showSettingsDialog(
                            requireActivity()
                        )
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            OnboardingLocationsBinding.inflate(
                inflater, container, false
            )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the views catch up after the user returns from system settings
        // or the permission dialog.
        updateLocationButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.onboardingEnableLocations.setOnClickListener {
            onEnableLocationClicked(
                it
            )
        }
    }

    private fun onEnableLocationClicked(view: View?) {
        if (LocationSettingsHelper.hasLocationPermission(
                requireActivity()
            )
        ) {
            startForegroundTracking()
            updateLocationButtons()
        } else {
            // The outcome arrives in the callback registered in onAttach, not here.
            locationPermissionRequest.launch(
                arrayOf(
                    // Permission to get exact locations
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    // Permission to get approximate locations
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun updateLocationButtons() {
        // Needs both permissions granted; with only coarse granted, hasLocation is false and the
        // enable button stays visible.
        val hasLocation =
            hasAllPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        binding.onboardingEnableLocations.setViewVisible(
            !hasLocation, true
        )
        binding.onboardingLocationsEnbaled.setViewVisible(
            hasLocation, true
        )
    }

    /**
     * Stops at the first permission not granted; with no arguments the loop never runs and the
     * result is true.
     */
    private fun hasAllPermissions(vararg permission: String): Boolean {
        permission.forEach {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }

        return true
    }

    private fun startForegroundTracking() {
        // Without foreground permission this does nothing, so the button refresh that follows is
        // the only visible effect.
        if (requireActivity().hasForegroundPermission()) {
            Logger.log("Radar GT | OnBoarding | Start tracking with foreground permission when app is started")
            // Start tracking with foreground permission when app is started
            TrackingManager.Companion.startTracking()
        }
    }

    override fun clearViewCache() {
        super.clearViewCache()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear cached views
        clearViewCache()
    }
}
