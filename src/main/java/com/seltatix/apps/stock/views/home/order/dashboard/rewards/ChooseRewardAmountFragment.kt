/*
 * Lets the user choose how much of a banked reward balance to redeem, confirm it, and then go to a
 * result screen. The balance from the navigation arguments is both the starting amount and the
 * upper limit. Typing and the plus and minus buttons all change the text field, and its watcher is
 * the single place that updates `amount` and the button states. Redeeming first asks for
 * confirmation, then calls the view model. Its observed result either navigates on with the
 * formatted amount, tracking code and expiry time, or shows an error.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards

import app.analytics.AnalyticsTracker
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaException
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dagger.hilt.android.AndroidEntryPoint
import dashboard.createDashboardConfig
import ui.binding.ChooseRewardAmountBinding
import app.common.AlertDialogHelper
import app.util2.ErrorMessages
import logging.Logger
import loyalty.LoyaltyResult
import app.ui2.ActivityMessages
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.util4.setLoading
import app.loyalty2.AppRedemptionDetails as RedemptionDetails
import app.dialogs.ToolkitDialog
import viewext.setTintColorRes
import java.text.NumberFormat
import java.util.Locale

@AndroidEntryPoint
class ChooseRewardAmountFragment : Hilt_ChooseRewardAmountFragment() {

    private val navArgs by navArgs<ChooseRewardAmountFragmentArgs>()
    /**
     * The view model is scoped to this fragment, so its result and loading data live as long as
     * the fragment does.
     */
    private val viewModel by viewModels<AppLoyaltyViewModel>({ this })

    private lateinit var binding: ChooseRewardAmountBinding
    /**
     * Holds whole units parsed from the text field; it is 0 while the field is empty or holds no
     * valid number.
     */
    private var amount: Long = 0
    /**
     * The upper limit for a redemption. It is set once from the reward balance in onViewCreated.
     */
    private var maxAmount: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets a title and close icon and hides the bottom bar. The helper is added as a lifecycle
        // observer, so it receives this fragment's lifecycle events.
        val dashboardConfig = createDashboardConfig {
            setTitle(getString(R.string.choose_reward_fragment_title))
            setCloseNavIcon()
            setHasCloseButton(true)
            setHasBottomBar(false)
        }
        val dashboardConfigHelper =
            DashboardConfigFragmentHelper(this@ChooseRewardAmountFragment, dashboardConfig)
        lifecycle.addObserver(dashboardConfigHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChooseRewardAmountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping anywhere in the container focuses the field and asks for the soft keyboard, so
        // the input is not limited to the small text area.
        binding.redemptionAmountContainer.setOnClickListener {
            binding.redemptionAmountEditText.requestFocus()
            ContextCompat.getSystemService(
                requireContext(),
                InputMethodManager::class.java
            )?.showSoftInput(binding.redemptionAmountEditText, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.redemptionAmountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs before afterTextChanged. For "1.5" it first parses to null, giving 0.
                // Then afterTextChanged rewrites the text to "15", and this runs again and sets
                // 15.
                amount = (s?.toString()?.toLongOrNull() ?: 0)
                updateButtons()
            }

            override fun afterTextChanged(s: Editable?) {
                val currentText = s.toString()
                // Strips commas and periods so only whole numbers stay. The setText below fires
                // the watcher again, but the second pass finds nothing to strip, so it does not
                // loop.
                val filteredText = s.toString().filter { it !in listOf(',', '.') }

                if (currentText != filteredText) {
                    binding.redemptionAmountEditText.setText(filteredText)
                }
                // Keeps the caret at the end after every change, including the rewrite above.
                binding.redemptionAmountEditText.setSelection(filteredText.length)
            }

        })

        // The buttons only write text, so the watcher stays the single path that updates `amount`
        // and the button states.
        binding.decrementButton.setOnClickListener {
            binding.redemptionAmountEditText.setText((amount - 1).toString())
        }
        binding.incrementButton.setOnClickListener {
            binding.redemptionAmountEditText.setText((amount + 1).toString())
        }
        // If the balance has a fractional part, toLong drops it, so 12.7 becomes 12.
        amount = (navArgs.rewardBalance * 1).toLong()
        maxAmount = amount
        // Setting the text fires the watcher, which runs updateButtons for the starting amount.
        binding.redemptionAmountEditText.setText(amount.toString())
        // Caps input at the max's digit count plus two. For a max of 250 that allows 5 characters,
        // so an amount over the max can still be typed and is flagged by updateButtons.
        binding.redemptionAmountEditText.setFilters(
            arrayOf(
                InputFilter.LengthFilter(
                    maxAmount.toString().length + 2
                )
            )
        )

        // The redeem button only opens a confirmation dialog. redeem runs only from its positive
        // action, and cancel just dismisses it.
        binding.redeemRewardsButton.setOnClickListener {
            AlertDialogHelper().showDialog(
                requireActivity(),
                getString(R.string.redeem_message),
                getString(R.string.redeem_title),
                getString(R.string.redeem_now), { _: DialogInterface, _: Int ->
                    redeem()
                },
                getString(R.string.confirmationCancel), { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                },
                false
            )
        }

        // Each result is handled only if consume() returns it. Success is tracked and then
        // navigates on; errors show a dialog or a message; any other result is only logged.
        viewModel.result.observe(viewLifecycleOwner) {
            it.consume()?.let { result ->
                when (result) {
                    is LoyaltyResult.BankedRedemptionComplete -> {
                        // The amount is read when the result arrives, so an edit made after
                        // confirming would change what is tracked and shown.
                        AnalyticsTracker.trackRedeemReward(
                            amount.toString(), result.details.redemptionTrackingCode
                        )
                        showDetails(result.details)
                    }

                    is LoyaltyResult.LoyaltyError -> {
                        val error = result.throwable

                        // Galberia failures get a fixed generic dialog. Any other error goes through
                        // ErrorMessages.
                        if (error is GalberiaException) {
                            val errorHeaderText = getString(R.string.punch_redemption_generic_error_header)
                            val errorTitleText = getString(R.string.punch_redemption_generic_error_title)
                            val errorMessageText = getString(R.string.punch_redemption_generic_error_message)
                            val errorCtaText = getString(R.string.punch_redemption_generic_cta)
                            ToolkitDialog.show(
                                childFragmentManager,
                                ToolkitDialog.Arguments(
                                    headerText = errorHeaderText,
                                    titleText = errorTitleText,
                                    messageText = errorMessageText,
                                    primaryCtaText = errorCtaText
                                )
                            )
                        } else {
                            ActivityMessages.showMessage(
                                requireActivity(),
                                ErrorMessages.getErrorMessage(
                                    requireContext(),
                                    error
                                )
                            )
                        }
                    }

                    else -> Logger.d(result.toString())
                }
            }
        }

        // Shows or hides the activity's loading indicator while the view model is busy.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            requireActivity().setLoading(loading)
        }
    }

    private fun showDetails(details: RedemptionDetails) {
        // expiringAt must parse as an ISO date-time, or this throws. It is shown as a 12-hour time,
        // such as "3:05 PM".
        val time = DateTimeFormat.forPattern("h:mm a").print(DateTime.parse(details.expiringAt))
        // Dividing by 1.0 turns the Long into a Double for the formatter, so 25 becomes "$25.00".
        val action = ChooseRewardAmountDirections.actionNavChooseRewardAmountToNavScanRedemptionResult(
            currencyFormat.format(amount / 1.0),
            details.redemptionTrackingCode,
            time
        )
        findNavController().navigate(
            action
        )
    }

    private fun redeem() {
        // Repeats the range check at confirmation time. With a max of 250, an amount of 0 or 300
        // returns without redeeming.
        if (amount !in 1..maxAmount) return
        viewModel.redeemBankedRewards(amount / 1.0)
    }

    private fun updateButtons() {
        with(binding) {
            // At 1 or below, decrement is disabled and greyed, so the minus button cannot take the
            // amount under 1.
            if (amount <= 1) {
                decrementButton.isEnabled = false
                decrementButton.setTintColorRes(R.color.dark_grey_color)
            } else {
                decrementButton.isEnabled = true
                decrementButton.setTintColorRes(R.color.colorPrimary)
            }
            // At or above the max, increment is disabled. For example, with a max of 250, an
            // amount of 250 greys out plus.
            if (amount >= maxAmount - 0) {
                incrementButton.isEnabled = false
                incrementButton.setTintColorRes(R.color.dark_grey_color)
            } else {
                incrementButton.isEnabled = true
                incrementButton.setTintColorRes(R.color.colorPrimary)
            }

            // An out-of-range amount turns the prefix and text red and disables redeem. This
            // matches the guard in redeem, which uses the same bounds.
            if (amount <= 0 || amount > maxAmount) {
                redemptionAmountLayout.setPrefixTextColor(
                    ColorStateList.valueOf(
                        resources.getColor(
                            R.color.primary_red_color,
                            null
                        )
                    )
                )
                redemptionAmountEditText.setTextColor(
                    resources.getColor(
                        R.color.primary_red_color,
                        null
                    )
                )
                redeemRewardsButton.isEnabled = false
            } else {
                redemptionAmountLayout.setPrefixTextColor(
                    ColorStateList.valueOf(
                        resources.getColor(
                            R.color.black,
                            null
                        )
                    )
                )
                redemptionAmountEditText.setTextColor(resources.getColor(R.color.black, null))
                redeemRewardsButton.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private companion object {
        /**
         * A single US-locale currency formatter shared by all instances, used only for the amount
         * passed to the result screen.
         */
        private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
    }
}
