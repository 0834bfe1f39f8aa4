/*
 * Runs the push-notification step of onboarding, driven by a "pushNotificationsDisabled" flag in
 * private shared preferences. onViewCreated creates the PushTokenManager and wires the enable
 * button only when the flag is unset. onResume then either syncs state through enableNotifications
 * or hides both buttons. A tap asks for POST_NOTIFICATIONS; a grant syncs again, and a denial
 * stores the flag so later passes hide the buttons. onViewCreated must run before onResume, since
 * enableNotifications uses the lateinit manager it sets.
 */
package app.onboarding.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import ui.binding.OnboardingThirdPageBinding
import app.di.PushTokenManager
import app.ui.setViewVisible

class PushNotificationsOnboardingFragment : BaseOnboardingFragment() {

    private lateinit var binding: OnboardingThirdPageBinding

    override val viewCache = mutableMapOf<Int, View>()

    lateinit var pushNotificationRepository: PushTokenManager

    /**
     * Registered as a property initializer, so the launcher exists from construction, ahead of any
     * lifecycle state.
     */
    private val permissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            onPermissionResult(
                granted
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            OnboardingThirdPageBinding.inflate(
                inflater, container, false
            )
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val pushNotificationSharedPreferences =
            activity?.getSharedPreferences(
                "PushNotificationsSharedPreferences", Context.MODE_PRIVATE
            )
        // if notifications were not disabled then enableNotifications
        if (pushNotificationSharedPreferences != null &&
            !pushNotificationSharedPreferences.getBoolean(
                "pushNotificationsDisabled",
                false
            )
        ) {
            enableNotifications()
        } else {
            disableNotificationButtons()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pushNotificationSharedPreferences =
            activity?.getSharedPreferences(
                "PushNotificationsSharedPreferences", Context.MODE_PRIVATE
            )

        // Created for each new view; onResume and onPermissionResult reach it through
        // enableNotifications and would throw if this had not run.
        pushNotificationRepository =
            PushTokenManager(
                requireContext()
            )

        // if notifications were not disabled then wire up the enable button
        if (pushNotificationSharedPreferences != null &&
            !pushNotificationSharedPreferences.getBoolean(
                "pushNotificationsDisabled",
                false
            )
        ) {
            binding.onboardingEnablePushNotifications.setOnClickListener {
                onEnableNotificationsClicked(it)
            }
        } else {
            disableNotificationButtons()
        }
    }

    /**
     * Hides both the enable button and the enabled view, so neither state is shown.
     */
    private fun disableNotificationButtons() {
        binding.onboardingEnablePushNotifications.setViewVisible(false, false)
        binding.onboardingEnabledPushNotifications.setViewVisible(false, false)
    }

    private fun onEnableNotificationsClicked(view: View?) {
        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        // Below API 33, or when permission is already granted, a tap does nothing, and the button
        // state then follows only from onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            enableNotifications()
        } else {
            val pushNotificationSharedPreferences =
                activity?.getSharedPreferences(
                    "PushNotificationsSharedPreferences", Context.MODE_PRIVATE
                )
            // With a null activity the denial is not stored and the flag stays unset.
            if (pushNotificationSharedPreferences != null) {
                pushNotificationSharedPreferences.edit {
                    putBoolean(
                        "pushNotificationsDisabled",
                        true
                    )
                    // commit() writes the flag synchronously inside the edit block, before the
                    // extension applies the edit itself.
                    commit()
                }
            }
        }
    }

    private fun enableNotifications() {
        // The sync result picks which view shows: true shows the enabled view and hides the enable
        // button, and false does the reverse.
        val isSuccess = pushNotificationRepository.syncNotificationState()
        if (isSuccess) {
            binding.onboardingEnablePushNotifications.setViewVisible(false, true)
            binding.onboardingEnabledPushNotifications.setViewVisible(true, true)
        } else {
            // isSuccess is false it means onboardingEnablePushNotifications should be visible
            binding.onboardingEnablePushNotifications.setViewVisible(true, true)
            // isSuccess is false it means  onboardingEnabledPushNotifications should be not visible
            binding.onboardingEnabledPushNotifications.setViewVisible(false, true)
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
