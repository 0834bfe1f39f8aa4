/*
 * Drives a settings screen with three switches (promotional email, push notifications, location)
 * that mirror the user's profile and the system permissions. A click on a switch either writes a
 * user property through the view model or opens the app's system settings page when a permission
 * is involved. Every user emission from the view model calls bindUser, and onResume binds again
 * from the cached user so changes made in system settings show on return. The view model's loading
 * flag shows or dismisses a shared loading dialog.
 */
package com.seltatix.apps.stock.views.profile.settings

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.common.RadarTracker
import dashboard.createDashboardConfig
import ui.binding.AppSettingsBinding
import app.dialogs.LoadingDialog
import intents.AppSettingsIntents
import javax.inject.Inject
import maps.MapBounds
import app.model.store.UserProfile
import push.PushNotificationRepository
import app.userproperties.BooleanFlagUserProperty
import app.userproperties.FlagUserProperty
import app.userproperties.UserPropertyCollection
import app.util2.areNotificationsEnabled

class AppSettingsFragment : BaseAppSettingsFragment() {

    /**
     * Injected before use; onResume reads it, so a missing injection there throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository
    /**
     * Set in onCreateView; every handler and bindUser depend on it existing.
     */
    private lateinit var binding: AppSettingsBinding
    private val viewModel: AppProfileViewModel by viewModels()

    /**
     * Logs opt-in or opt-out, then always opens system settings, whichever way the switch moved.
     */
    private fun onAnalyticsToggled(selected: Boolean) {
        if (selected) {
            AnalyticsTracker.shared.trackLocationOptIn()
        } else {
            if (!selected) {
                AnalyticsTracker.shared.trackLocationOptOut()
            }
        }

        // The location switch stores nothing itself; its state comes from the location permission on
        // the next bind.
        val activity = requireActivity()
        openNotificationSettings(activity)
    }

    /**
     * The new switch state goes straight to the profile; the switch itself is not rolled back here
     * if the update fails.
     */
    private fun onEmailSubscriptionChanged(selected: Boolean) {
        viewModel.updateUserProperties(UserPropertyCollection(BooleanFlagUserProperty(selected)))
    }

    /**
     * With permission granted, the switch value is saved as the push subscription flag.
     */
    private fun onPushSubscriptionChanged(selected: Boolean) {
        // Without system permission the subscription can't take effect, so send the user to settings instead.
        if (!areNotificationsAllowed()) {
            val activity = requireActivity()
            openNotificationSettings(activity)
        } else {
            viewModel.updateUserProperties(UserPropertyCollection(FlagUserProperty(selected)))
        }
    }

    /**
     * Click listeners rather than checked-change listeners, so the isChecked assignments in
     * bindUser never trigger these handlers.
     */
    private fun setupClickListeners() {
        binding.switchPromotional.setOnClickListener { handleEmailClick(it) }
        binding.switchNotifications.setOnClickListener { handlePushClick(it) }
        binding.switchLocation.setOnClickListener { handleAnalyticsClick(it) }
    }

    private fun handleEmailClick(view: View) {
        // CompoundButton toggles before calling its click listener, so isChecked is already the
        // new value here.
        onEmailSubscriptionChanged(binding.switchPromotional.isChecked)
    }

    private fun handlePushClick(view: View) {
        onPushSubscriptionChanged(binding.switchNotifications.isChecked)
    }

    private fun handleAnalyticsClick(view: View) {
        onAnalyticsToggled(binding.switchLocation.isChecked)
    }

    /**
     * Reads the live system setting each call rather than a cached value.
     */
    private fun areNotificationsAllowed(): Boolean {
        val applicationContext = DrabeLioApplication.applicationContext()
        return areNotificationsEnabled(applicationContext)
    }

    private fun openNotificationSettings(context: Activity) {
        val intent: Intent = AppSettingsIntents.create(context)
        context.startActivity(intent)
    }

    private fun bindUser(user: UserProfile) {
        // A null subscription counts as off.
        binding.switchPromotional.isChecked = user.emailSubscription == true
        // On only if both hold: e.g. profile says subscribed but notifications are blocked in the
        // system, so the switch shows off.
        binding.switchNotifications.isChecked = areNotificationsAllowed() && user.pushNotificationSubscription == true
        // Location has no stored preference; the switch just mirrors the current permission.
        binding.switchLocation.isChecked = MapBounds.hasLocationPermission(requireContext())
        RadarTracker.syncTracking(requireActivity())
    }

    fun showLoading() {
        // Shows the dialog with an empty message.
        LoadingDialog.showLoading(activity, "")
    }

    fun hideLoading() {
        LoadingDialog.dismissCurrent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, createDashboardConfig {
            setTitle(getString(R.string.app_settings_settings_screen_title))
            setBackNavIcon(getString(R.string.navigate_back_element_ada))
            setHasBottomBar(false)
        }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AppSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        pushNotificationRepository.refreshEnabledState()
        // Binds from the current cached user without waiting for a new emission, picking up
        // permission changes made while the screen was hidden.
        viewModel.optionalUser.value?.get()?.let { bindUser(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        // Observing with the view lifecycle stops updates once the view is destroyed; a null
        // optional or an empty value leaves the switches untouched.
        viewModel.optionalUser.observe(viewLifecycleOwner) { optional ->
            optional?.get()?.let { bindUser(it) }
        }

        // Any value other than true, including null, hides the dialog.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) showLoading() else hideLoading()
        }
    }
}
