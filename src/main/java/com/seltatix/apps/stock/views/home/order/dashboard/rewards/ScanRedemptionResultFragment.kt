/*
 * Shows the outcome of a reward redemption from the navigation arguments: the instruction text
 * with the redemption expiry time, the reward count, and the tracking code both as a QR image and
 * as plain text. onCreate registers a DashboardConfigFragmentHelper on the lifecycle to set the
 * title and close icon and to hide the bottom bar. onCreateView inflates the binding, and
 * onViewCreated then fills it. The order button leads to the dashboard order screen through a
 * generated navigation action.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.common.createQrBitmap
import dagger.hilt.android.AndroidEntryPoint
import dashboard.dashboardConfig
import ui.binding.ScanRedemptionResultBinding

@AndroidEntryPoint
class ScanRedemptionResultFragment : Hilt_ScanRedemptionResultFragment() {

    /**
     * The navArgs delegate reads the fragment's arguments bundle, so despite its name this holds
     * navigation arguments, not a view model.
     */
    private val viewModel by navArgs<ScanRedemptionResultFragmentArgs>()
    /**
     * This is assigned in onCreateView, and reading it before then throws.
     */
    private lateinit var binding: ScanRedemptionResultBinding

    private fun onCloseClicked(view: View) {
        navigateToDashboardOrder()
    }

    /**
     * findNavController only works while the fragment is hosted in a navigation host, and the
     * action must exist in that graph.
     */
    private fun navigateToDashboardOrder(){
        val navController = findNavController()
        val action = ScanRedemptionResultDirections.actionNavScanRedemptionResultToNavDashboardOrder()
        navController.navigate(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // config dashboard
        val configHelper = DashboardConfigFragmentHelper(this, dashboardConfig {
            setTitle(getString(R.string.choose_reward_fragment_title))
            setCloseNavIcon()
            setHasCloseButton(true)
            setHasBottomBar(false)
        })
        // The helper is added in onCreate, so it receives the lifecycle events that follow from
        // here onward.
        lifecycle.addObserver(configHelper)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScanRedemptionResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // instructions text
        binding.instructionsText.text = getString(R.string.redeem_rewards_instructions, viewModel.redemptionExpTime)

        // order button
        binding.orderButton.setOnClickListener {
            onCloseClicked(it)
        }

        // reward value text
        binding.rewardValueText.text = getString(R.string.rewards, viewModel.rewardsCount)

        // qr code image
        val qrCodeSize = resources.getDimensionPixelSize(R.dimen.redeem_reward_qr_code_size)
        // The bitmap is square, using the dimension resource in pixels for both sides. It encodes
        // the same tracking code that the text view below shows, so the scanned and typed codes
        // match.
        binding.qrCodeImage.setImageBitmap(
            createQrBitmap(
                viewModel.redemptionTrackingCode,
                qrCodeSize,
                qrCodeSize,
                0,
            )
        )

        //coupon text
        binding.couponCode.text = viewModel.redemptionTrackingCode
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
