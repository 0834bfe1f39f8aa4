/*
 * Shows the scan dashboard: guests see sign-in and sign-up buttons, signed-in users see their name
 * and member-since year, and everyone gets QR and barcode entry points. onCreate attaches a
 * dashboard config helper that sets the toolbar title, while onViewCreated wires the click
 * listeners and observes the profile view model's optional user to switch between the two
 * containers. The barcode button goes through a camera permission check; a request launcher
 * registered at construction passes its answer to onCameraPermissionResult, which opens the
 * scanner activity only when permission is granted.
 */
package com.seltatix.apps.stock.views.scan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.common.viewBindingDelegate
import app.profile.ApplicationUser
import app.profile.UserProfileExtra
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import model.Screen
import ui.binding.SignInOptionsBinding

/**
 * Dashboard screen offering QR code / barcode scanning, and sign in / sign up
 * options for guests.
 */

open class DashboardScanFragment :
    BaseDashboardScanFragment(R.layout.fragment_dashboard_scan) {

    private val binding by viewBindingDelegate(SignInOptionsBinding::bind)

    private val profileViewModelLazy by viewModels<AppProfileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is added as a lifecycle observer, so it follows this fragment's lifecycle
        // events without further calls from here.
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, createDashboardConfig {
            setTitle(getString(R.string.dashboard_scan_toolbar_header))
        }))
    }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment reaches STARTED; registering later throws.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onCameraPermissionResult(isGranted) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bindClickListeners()

        AnalyticsTracker.trackScanQrCode()

        // Show the user's details when signed in, the sign in options otherwise
        val data = profileViewModelLazy.optionalUser
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after onDestroyView.
        data.observe(viewLifecycleOwner) { optionalUser ->
            val isUserLoggedIn: Boolean = optionalUser.isPresent()
            // The two containers always take opposite visibilities, so exactly one of them shows.
            binding.containerUser.setVisibility(if (isUserLoggedIn) View.VISIBLE else View.GONE)
            binding.containerGuest.setVisibility(if (isUserLoggedIn) View.GONE else View.VISIBLE)
            val firstName = optionalUser.get()
            if (firstName != null) {
                binding.textUserName.setText(firstName.firstName)
                val extra: UserProfileExtra? = (firstName as ApplicationUser).userProfileExtra
                if (extra != null) {
                    val memberSince =
                        extra.createdAt?.year
                    binding.textMemberSince.setText(
                        getString(R.string.dashboard_scan_user_member_since, memberSince)
                    )
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        binding.loginBtn.setOnClickListener { view ->
            startActivity(
                LogInActivity.createIntent(
                    requireActivity(),
                    authenticatedFrom = Screen.Home
                )
            )
        }

        binding.signUpBtn.setOnClickListener { view ->
            startActivity(
                SignUpActivity.createIntent(
                    requireActivity(),
                    authenticatedFrom = Screen.Home
                )
            )
        }

        // Navigates with the generated directions to the loyalty QR modal through this fragment's
        // NavController.
        binding.scanQRCodeBtn.setOnClickListener { view ->
            val action = DashboardScanDirections.toLoyaltyQrModal()
            val navController = findNavController()
            navController.navigate(action)
        }

        // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
        binding.enterManuallyBtn.setOnClickListener { view ->

            EnterQrCodeDialogFragment.show(childFragmentManager)

        }

        // If camera permission is already granted, the scanner opens at once; otherwise the system
        // prompt is shown and the answer arrives in onCameraPermissionResult.
        binding.scanBarCodeBtn.setOnClickListener { view ->
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startScanner()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        // A denial is ignored: no message is shown and the scanner is not opened.
        if (isGranted) {
            startScanner()
        }
    }

    private fun startScanner() {
        startActivity(Intent(activity, ScanBarCodeActivity::class.java))
    }
}
