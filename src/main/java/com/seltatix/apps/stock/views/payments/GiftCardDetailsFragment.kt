/*
 * Shows a gift card taken from navigation arguments: its number, its balance and a PIN that starts
 * masked and switches between masked and shown on each tap. onCreate registers a lifecycle
 * observer that sets the title and back icon and hides the bottom bar. onViewCreated fills the
 * bound views and attaches the tap handler, and pinVisible carries the shown state from tap to
 * tap.
 */
package com.seltatix.apps.stock.views.payments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.common.viewBindingDelegate
import ui.binding.CardPinDetailsBinding
import app.paymentmethods.AppPaymentMethodsRepository
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.dashboardConfig

class GiftCardDetailsFragment : Fragment(R.layout.fragment_gift_card_details) {

    private val binding by viewBindingDelegate {
        CardPinDetailsBinding.bind(it)
    }

    private val viewModel by navArgs<GiftCardDetailsFragmentArgs>()

    /**
     * Starts false to match the masked PIN text that onViewCreated sets first.
     */
    private var pinVisible = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                dashboardConfig {
                    setTitle(getString(R.string.gift_card_details_screen_title))
                    setBackNavIcon(getString(R.string.navigate_back_element_ada))
                    setHasBottomBar(false)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is cast straight to the gift-card type, so any other payment method throws
        // ClassCastException here.
        val giftCard = viewModel.giftCard as AppPaymentMethodsRepository.AppPaymentMethod.AppGiftCardPaymentMethod
        binding.textCardNumber.text = giftCard.number
        binding.textCardPin.text = getString(R.string.gift_card_pin_code_invisible)
        binding.textCardBalance.text = getString(R.string.gift_card_balance, giftCard.balance)

        binding.containerPinCode.setOnClickListener {
            // The text and icon are chosen from the old flag before the flip on the last line, so
            // a tap while the PIN is hidden shows it with the hide icon.
            binding.textCardPin.text = if (pinVisible) getString(R.string.gift_card_pin_code_invisible) else
                getString(R.string.gift_card_pin_code_visible, giftCard.pin)
            binding.imagePinState.setImageResource(if (pinVisible) R.drawable.ic_show_password else R.drawable.ic_hide_password)
            pinVisible = !pinVisible
        }
    }
}
