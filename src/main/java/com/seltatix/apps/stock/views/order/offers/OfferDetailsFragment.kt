/*
 * Shows one loyalty offer from its navigation arguments: title, description, formatted expiry
 * time, a preview image and its redemption tracking code as both a QR code and text. onCreate
 * registers a DashboardConfigFragmentHelper on the lifecycle with the toolbar title, a back icon,
 * no bottom bar and a close button. onCreateView inflates the binding, and onViewCreated then
 * fills every view from the same arguments. The order button leaves this screen and opens the
 * start-order flow.
 */
package com.seltatix.apps.stock.views.order.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import ui.binding.FragmentOfferDetailsBinding
import api.client.NavActions
import org.joda.time.format.DateTimeFormat
import app.common.createQrBitmap

class OfferDetailsFragment : HiltOfferDetailsBaseFragment() {

    private val viewModel: OfferDetailsFragmentArgs by navArgs()

    companion object

    /**
     * Assigned in onCreateView, so any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOfferDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    setTitle(getString(R.string.rewards_toolbar_title))
                    setBackNavIcon()
                    setHasBottomBar(false)
                    setHasCloseButton(true)
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOfferDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.offerOrderButton.setOnClickListener(::onStartOrderClick)

        // In Joda patterns five M letters print the full month name, hh is the 12-hour hour and
        // aaa the AM/PM marker.
        binding.expirationDateView.text = getString(
            R.string.loyalty_item_expiration_time, DateTimeFormat.forPattern("MMMMM d, yyyy hh:mm aaa")
                .print(viewModel.loyaltyDetails.expirationTime)
        )
        binding.offerTitleView.text = viewModel.loyaltyDetails.title
        binding.offerDescriptionView.text = viewModel.loyaltyDetails.description

        // The same placeholder drawable shows while the image loads and stays if loading fails.
        Picasso.with(DrabeLioApplication.context)
            .load(viewModel.loyaltyDetails.previewImageUrl)
            .placeholder(R.drawable.img_product_image_placeholder)
            .error(R.drawable.img_product_image_placeholder)
            .into(binding.offerImageView)

        // The one pixel size is passed as both width and height, so the QR bitmap comes out
        // square.
        val desiredQRCodeSize = resources.getDimensionPixelSize(R.dimen.redeem_reward_qr_code_size)
        val qrCodeBitmap = createQrBitmap(
            viewModel.loyaltyDetails.redemptionTrackingCode,
            desiredQRCodeSize,
            desiredQRCodeSize,
            0
        )

        binding.offerQrCodeImageView.setImageBitmap(qrCodeBitmap)
        binding.couponCodeView.text = viewModel.loyaltyDetails.redemptionTrackingCode

    }

    private fun onStartOrderClick(view: View) {
        navigateToStartOrder()
    }

    private fun navigateToStartOrder() {
        // Popping first takes this screen off the back stack, so going back from start order does
        // not return to this offer.
        findNavController().popBackStack()
        findNavController().navigate(NavActions.startOrderAction())
    }
}
