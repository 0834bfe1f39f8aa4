/*
 * Drives a loyalty rewards screen: a points balance that counts up to the current total, a list of
 * redeemable offers, and a button that either reopens the latest active redemption's QR code or
 * starts an in-store redemption. onResume asks the view model for redemption history, and
 * onViewCreated observes its loading, result, details and history streams, pushing each into the
 * binding, the host or navigation. Redeeming an offer goes from a confirmation dialog to
 * viewModel.redeemOffer and returns as a one-shot result event that opens the offer details.
 */
package com.seltatix.apps.stock.views.order.offers

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.apps.stock.views.dashboard.DefaultDashboardConfigHelper
import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardListener
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaException
import com.zipscene.mobile.sns.R
import app.loyalty2.AppLoyaltyOffer as LoyaltyOffer
import app.loyalty2.AppRedemptionDetails as RedemptionDetails
import app.common.AlertDialogHelper
import app.common.findHost
import app.dialogs.ToolkitDialog
import app.ui2.ActivityMessages
import app.util2.ErrorMessages
import loyalty.LoyaltyResult
import model.Screen
import ui.binding.FragmentOffersBinding
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor
import kotlin.math.roundToInt

class DashboardOffersFragment : HiltDashboardOffersBaseFragment() {
    private val viewModel by viewModels<AppLoyaltyViewModel>()
    private lateinit var binding: FragmentOffersBinding
    private lateinit var adapter: OfferListAdapter
    /**
     * Kept so that a new details emission can cancel the running animation first; otherwise two
     * animators would both write pointsBalanceView.points.
     */
    private var pointsAnimator: ValueAnimator? = null

    /**
     * The amount is formatted by the shared US currency format and the expiry as hour, minutes and
     * AM/PM, so 5.0 and 15:05 become "$5.00" and "3:05 PM".
     */
    private fun navigateToRewardDetail(amount: Double, redemptionTrackingCode: String, expiringAt: DateTime) {
        val navController = findNavController()
        val action = RewardsNavDirections.actionToScanRedemptionResult(
            currencyFormat.format(amount),
            redemptionTrackingCode,
            DateTimeFormat.forPattern("h:mm a").print(expiringAt)
        )
        navController.navigate(action)
    }

    /**
     * Passes the offer's display fields together with the tracking code of its existing
     * redemption.
     */
    private fun navigateToRedemption(offer: LoyaltyOffer, redemption: RedemptionDetails) {
        val navController = findNavController()
        val action = RewardsNavDirections.actionToOfferDetails(
            ArgumentLoyaltyDetails(offer.title, offer.description, offer.previewImageUrl, redemption.redemptionTrackingCode, offer.expirationTime)
        )
        navController.navigate(action)
    }

    /**
     * Sign-up and log-in both pass Screen.Dashboard as the screen they were started from.
     */
    private fun bindClickListeners() {
        binding.signUpButton.setOnClickListener {
            SignUpActivity.start(requireActivity(), Screen.Dashboard)
        }
        binding.logInButton.setOnClickListener {
            LogInActivity.start(requireActivity(), Screen.Dashboard)
        }

        binding.startOnlineOrderButton.setOnClickListener {
            val navController = findNavController()
            navController.navigate(RewardsNavDirections.actionToDashboardOrder())
        }
    }

    private fun setupRecyclerView() {
        // Returns before creating the adapter when the fragment has no activity.
        val activity = this.activity ?: return
        val mgr = activity.supportFragmentManager

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The adapter gets the activity's fragment manager, not this fragment's child manager.
        adapter = OfferListAdapter(
            fragmentManager = mgr,
            onSignUpClick = {
                SignUpActivity.start(requireActivity(), Screen.Dashboard)
            },
            onViewDetailsClick = { offer ->
                val alertHelper = AlertDialogHelper()
                val dialogListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }

                alertHelper.showDialog(
                    requireActivity(),
                    getString(R.string.redeem_message),
                    getString(R.string.redeem_title),
                    getString(R.string.redeem_now),
                    { dialog, _ ->
                        // An offer that already has a redemption goes straight to its details
                        offer.redemptionDetails?.let { details ->
                            navigateToRedemption(offer, details)
                        } ?: run {
                            // The outcome arrives later through viewModel.result and is handled by
                            // the result observer in onViewCreated.
                            viewModel.redeemOffer(offer)
                        }
                        dialog.dismiss()
                    },
                    getString(R.string.confirmationCancel),
                    dialogListener,
                    false
                )
            }
        )

        binding.recyclerView.adapter = adapter

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before the two setup calls below, because both read views from
        // it.
        binding = FragmentOffersBinding.inflate(inflater, container, false)
        setupRecyclerView()

        bindClickListeners()

        // Binding to the view lifecycle lets layout expressions on viewModel update while the view
        // exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the redeem button reflects a redemption made on another screen.
        viewModel.loadHistory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the helper observes the fragment lifecycle from creation
        // onward.
        lifecycle.addObserver(DefaultDashboardConfigHelper(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A true value calls the host's onDismiss, and false or null calls onRefresh. Nothing
        // happens when no OrderDashboardListener host is found.
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading == true) {
                findHost(OrderDashboardListener::class.java)?.onDismiss()
            } else {
                findHost(OrderDashboardListener::class.java)?.onRefresh()
            }
        })

        viewModel.result.observe(viewLifecycleOwner, Observer { e ->
            val result = e.consume() ?: return@Observer

            when (result) {
                is LoyaltyResult.OffersRedemptionComplete -> {
                    navigateToRedemption(result.offer, result.details)
                }
                is LoyaltyResult.LoyaltyError -> {
                    // GalberiaException gets the generic redemption error dialog, and any other
                    // throwable is shown as a message text from ErrorMessages.
                    when (result.throwable) {
                        is GalberiaException -> {
                            ToolkitDialog.show(
                                childFragmentManager,
                                ToolkitDialog.Arguments(
                                    headerText = getString(R.string.punch_redemption_generic_error_header),
                                    titleText = getString(R.string.punch_redemption_generic_error_title),
                                    messageText = getString(R.string.punch_redemption_generic_error_message),
                                    primaryCtaText = getString(R.string.punch_redemption_generic_cta),
                                )
                            )
                        }
                        else -> {
                            ActivityMessages.showMessage(
                                requireActivity(), ErrorMessages.getErrorMessage(
                                    requireContext(),
                                    result.throwable
                                )
                            )
                        }
                    }
                }

                else -> {
                    // Any other result type is only recorded to Crashlytics, with nothing shown to
                    // the user.
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Unexpected event = $e reported"))
                }
            }
        })

        viewModel.details.observe(viewLifecycleOwner) { gloDetails ->
            gloDetails.get()?.let { details ->
                val pointsToEarn =
                    details.loyaltyPointsThreshold.roundToInt() - details.loyaltyPointsAmount.roundToInt()
                binding.titleTextView.text = resources.getQuantityString(
                    R.plurals.loyalty_earn_points_title,
                    pointsToEarn,
                    pointsToEarn
                )

                    // floor runs first, so a banked amount of 12.99 shows as 12 and is never
                    // rounded up.
                    binding.pointsBalanceView.money = floor(details.bankedCurrencyAmount).roundToInt()
                    binding.pointsBalanceView.pointsMax =
                        floor(details.loyaltyPointsThreshold).roundToInt()

                // Each emission restarts the count from 0 up to the rounded amount.
                animatePoints(details.loyaltyPointsAmount.roundToInt())
                adapter.setOffers(details.offers)
            }
        }

        viewModel.history.observe(viewLifecycleOwner) { history ->
            // The QR code is only shown for a complete active redemption
            val showQr = history.isNotEmpty() &&
                    history.firstOrNull()?.redemptionTrackingCode?.isNotEmpty() == true &&
                    history.firstOrNull()?.amount?.isNotEmpty() == true &&
                    history.firstOrNull()?.expiringAt != null

            binding.redeemRewardsButton.text = getString(
                if (showQr) R.string.show_active_qr_code else R.string.redeem_in_store
            )
            // The listener is replaced on each emission and captures that emission's history list
            // and showQr value.
            binding.redeemRewardsButton.setOnClickListener {
                if (showQr) {
                    history.first().run {
                        navigateToRewardDetail(amount.toDouble(), redemptionTrackingCode, expiringAt)
                    }
                } else {
                    showRedeemInStore()
                }
            }
        }

    }

    private fun animatePoints(pointsAmount: Int) {
        pointsAnimator?.cancel()
        // Counts from 0 to pointsAmount over 600 ms, slow at both ends. Each frame sets the
        // current integer, so 250 passes through the values in between before it settles on 250.
        pointsAnimator = ValueAnimator.ofInt(0, pointsAmount).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                binding.pointsBalanceView.points = anim.animatedValue as Int
            }
            start()
        }
    }

    private fun showRedeemInStore() {
        // This needs the fragment to be attached to an AppCompatActivity, because the cast throws
        // otherwise.
        val act = activity as AppCompatActivity
        val mgr = act.supportFragmentManager
        ToolkitDialog.showWithActions(
            mgr,
            ToolkitDialog.Arguments(
                headerText = act.getString(R.string.redeem_in_store),
                messageText = act.getString(R.string.redeem_in_store_dialog_message),
                primaryCtaText = act.getString(R.string.redeem_in_store),
                secondaryCtaText = act.getString(R.string.confirmationCancel),
                weakMode = true,
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = { _ ->
                    findNavController().navigate(
                        RewardsNavDirections.actionToChooseRewardAmount(
                            viewModel.details.value?.get()?.run { bankedCurrencyAmount.toFloat() } ?: 0f
                        )
                    )
                },
            )
        )
    }

    companion object {
        /**
         * Shared by all instances and always formats in US dollars, for example 12.5 becomes
         * "$12.50".
         */
        private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    }
}
