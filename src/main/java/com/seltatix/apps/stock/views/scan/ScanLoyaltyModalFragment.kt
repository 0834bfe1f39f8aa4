/*
 * Shows the current user's first name, membership year and a QR code built from their profile. In
 * onCreate it registers a lifecycle observer that applies a dashboard configuration: title, back
 * icon, close button and no bottom bar. Once the view exists, it observes the profile view model's
 * optional user and refills the bound views on each emission.
 */
package com.seltatix.apps.stock.views.scan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ui.binding.ProfileQrCodeBinding
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import app.common.createQrBitmap
import app.common.viewBindingDelegate
import app.profile.ApplicationUser
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import dashboard.createDashboardConfig
import com.zipscene.mobile.sns.R

class ScanLoyaltyModalFragment : BaseScanLoyaltyModalFragment(R.layout.fragment_scan_loyalty_modal) {

    private val binding by viewBindingDelegate(ProfileQrCodeBinding::bind)
    private val profileViewModel by viewModels<AppProfileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                fragment = this,
                dashboardConfig = createDashboardConfig {
                    setTitle(getString(R.string.loyalty_scan_qr_title))
                    setBackNavIcon()
                    setHasCloseButton(true)
                    setHasBottomBar(false)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner ends the subscription with the view, so a recreated view does
        // not stack duplicate observers.
        profileViewModel.optionalUser.observe(viewLifecycleOwner) { user ->
            user.get()?.also {
                // When get() yields null, nothing is updated. Member-since and the QR code need
                // profile extras.
                binding.userName.text = it.firstName
                (it as ApplicationUser).userProfileExtra?.also { extra ->
                    binding.memberSince.text =
                        getString(
                            R.string.dashboard_scan_user_member_since,
                            extra.createdAt?.year
                        )
                    // A null userAsQrCode is encoded as an empty string rather than skipping the
                    // image.
                    binding.userQrCode.setImageBitmap(
                        createQrBitmap(extra.userAsQrCode ?: "")
                    )
                }
            }
        }
    }

}
