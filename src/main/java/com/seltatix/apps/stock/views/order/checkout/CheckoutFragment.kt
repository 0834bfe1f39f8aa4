/*
 * Shows the checkout screen for the basket held by the activity-scoped BasketViewModel and turns
 * the user's payment choice into an order submission. onViewCreated leaves the screen when there
 * is no basket; otherwise it clears the payment selection, wires the views and payment list,
 * starts the observers and registers the location result listener. A submit tap runs guest-field
 * validation, then a phone check, then requestLocation, which either opens the curbside/pickup
 * location screen or posts a REQUEST_LOCATION_KEY result itself; the listener for that key calls
 * submitPayment. PayPal and Venmo tokenize through Braintree clients built in onCreate, and cards
 * or gift cards from the add-payment activities come back through onActivityResult.
 * PaymentMethodAdapter.selectedMethod is shared selection state: 0 for Google Pay, 1 for PayPal, 2
 * for Venmo and -1 for none.
 */
package com.seltatix.apps.stock.views.order.checkout

import app.profile.ApplicationUser
import paymentmethod.AddPaymentMethodResult
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AuthManager
import checkout.ErrorEvent
import app.checkout.BasketSubmissionInfo
import app.checkout.CreditCardBasketPaymentMethod
import checkout.CreditCardPaymentFailure
import app.checkout.FiServNewCardBasketPaymentMethod
import app.checkout.GiftCardBasketPaymentMethod
import checkout.GiftCardNotCovered
import app.checkout.GooglePayBasketMethod
import checkout.InsufficientGiftCardBalanceEvent
import checkout.NoBasketEvent
import app.checkout.PayPalBasketPaymentMethod
import app.checkout.PaymentMethod
import app.checkout.ProceedToConfirmation
import app.checkout.VenmoBasketPaymentMethod
import com.braintreepayments.api.AppSwitchNotAvailableException
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ConfigurationException
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.UserCanceledException
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoClient
import com.braintreepayments.api.VenmoListener
import com.braintreepayments.api.VenmoRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.apps.stock.DrabeLioApplication
import ui.binding.CheckoutLayoutBinding
import com.seltatix.apps.stock.views.fiserv.FiServAddCardResult
import com.seltatix.apps.stock.views.fiserv.FiServAddCreditCardActivity
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.store.StoreViewModel
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.drabelio.feature.paymentmethods.add.AddPaymentMethodActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.GiftCardDetails
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.CardFormState
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.dialogs.DialogHelper
import app.util2.ErrorMessages
import app.util2.Validators
import app.util2.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import dashboard.DashboardConfig
import checkout.CheckoutDeliveryMode
import app.dialogs.ToolkitDialog
import app.delivery2.FulfillmentMode
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.util4.setLoading
import logging.Logger
import app.ui2.ActivityMessages
import push.PushNotificationRepository
import app.result.Optional
import app.orderTotals.OrderTotalData
import payment.PaymentMethodAdapter
import app.util.PermissionObserver
import app.model.store.DeliveryAddress
import app.model.store.UserProfile
import model.Screen
import app.common.AppUtils
import app.common.MapLauncher
import app.common.deliveryTimeLabel
import app.common.checkoutReadyText
import app.common.getDeliveryModeLabel
import app.common.isDeliveryType
import app.common.setUpLinearRecyclerView
import app.common.getFormattedAddress
import app.common.viewBindingDelegate
import app.ui.setViewVisible

/**
 * The fragment is its own PayPal and Venmo listener: onCreate registers `this` on both clients, so
 * tokenization results arrive in the onPayPal and onVenmo callbacks below.
 */
@AndroidEntryPoint
class CheckoutFragment :
    HiltCheckoutFragment(R.layout.fragment_checkout),
    PayPalListener,
    VenmoListener {

    // ========= ViewBinding =========
    private val binding by viewBindingDelegate(CheckoutLayoutBinding::bind)

    // ========= Injected deps (hilt) =========
    @Inject
    lateinit var permissionObserver: PermissionObserver

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    // ========= Braintree =========
    private lateinit var braintreeClient: BraintreeClient

    /**
     * Assigned in onCreate together with venmoClient and dataCollector; reading any of them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var payPalClient: PayPalClient

    lateinit var venmoClient: VenmoClient

    /**
     * Collects Braintree device data, which is paired with a Venmo nonce before submission and
     * also gathered after a PayPal browser switch.
     */
    lateinit var dataCollector: DataCollector

    // ========= ViewModels =========
    private val basketViewModel: BasketViewModel by activityViewModels()

    /**
     * This view model is scoped to the fragment, while basketViewModel is scoped to the host
     * activity, so the basket is shared with other screens in that activity.
     */
    private val storeViewModel: StoreViewModel by viewModels()

    // ========= Adapters / state =========
    private val adapter = PaymentMethodAdapter()

    // ========= Derived state =========
    private val phoneNumber: String
        get() = if (basketViewModel.user.value?.isPresent() == true) {
            // Signed-in users give their number in the user view; for guests a null contact number
            // becomes "", which isPhoneNumberValid then rejects as empty.
            binding.userView.phoneNumber
        } else {
            binding.guestView.guestUser.contactNumber.orEmpty()
        }

    /**
     * Drops the selected payment method and disables both submit controls. The branch reads
     * selectedMethod before setSelection(-1, 0.0) runs; when PayPal was selected, the list is
     * reloaded from the current payments data instead of only being redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetPaymentSelection() {
        // When paymentsDataUpdates has no value, this branch clears the selection but redraws
        // nothing.
        if (PaymentMethodAdapter.selectedMethod == 1) {
            adapter.setSelection(-1, 0.0)
            basketViewModel.paymentsDataUpdates.value?.let { adapter.setData(it) }
        } else {
            adapter.setSelection(-1, 0.0)
            adapter.notifyDataSetChanged()
        }

        // The controls stay disabled until the next basketData emission sets them from
        // canSubmitOrder.
        binding.processOrderLayout.isEnabled = false
        binding.processOrderButton.isEnabled = false
    }

    /**
     * Built at submit time from the current field values. user is null for a signed-in user and is
     * the guest profile otherwise. Whether someone is signed in comes from the view model's user.
     */
    private fun createOrderRequest(): BasketSubmissionInfo {
        val user =
            if (basketViewModel.user.value?.isPresent() == true) null else binding.guestView.guestUser

        // A delivery address is built only for Dispatch baskets; any other mode, or no basket at
        // all, sends null.
        val b: Basket? = basketViewModel.basket
        val deliveryAddress =
            if (b?.getDeliveryMode() == CheckoutDeliveryMode.Dispatch) {
                createDeliveryAddress(user)
            } else {
                null
            }

        // phoneNumber is read through its getter here, so it reflects whichever view is active at
        // submit time.
        return BasketSubmissionInfo(phoneNumber, user, deliveryAddress)
    }

    /**
     * A non-null guest profile selects the guest view's fields; null selects the signed-in user's
     * view. getUserSpecialInstructions follows the same rule.
     */
    private fun getBuildingSpecialInstructions(guestUser: UserProfile?): String =
        if (guestUser != null) binding.guestView.buildingSpecialInstructionsText
        else binding.userView.buildingSpecialInstructionsText

    private fun getUserSpecialInstructions(guestUser: UserProfile?): String =
        if (guestUser != null) binding.guestView.userSpecialInstructionsText
        else binding.userView.userSpecialInstructionsText

    /**
     * Combines the street, city, zip and phone number stored on the basket's delivery address with
     * the building and personal instructions typed on this screen.
     */
    private fun createDeliveryAddress(guestUser: UserProfile?): DeliveryAddress {
        // The only caller reaches this after reading a Dispatch mode from a non-null basket, so
        // the !! holds on that path.
        val b = basketViewModel.basket!!
        val deliveryAddress = b.deliveryAddress
        return ParcelDeliveryAddress(
            0,
            getBuildingSpecialInstructions(guestUser),
            deliveryAddress.streetAddress,
            deliveryAddress.city,
            deliveryAddress.zipCode,
            deliveryAddress.phoneNumber,
            getUserSpecialInstructions(guestUser)
        )
    }

    // ========= Location request & result =========
    private fun requestLocation(isGooglePay: Boolean) {
        // Curbside and in-store pickup ask on their location screen, which answers under
        // REQUEST_LOCATION_KEY; any other basket answers itself here with geo tracking off.
        val basket = basketViewModel.basket
        // With no basket, the mode is null and control falls through to posting the result
        // directly.
        val mode = basket?.getDeliveryMode()
        if (mode == CheckoutDeliveryMode.Curbside || mode == CheckoutDeliveryMode.Pickup) {
            // navigate returns Unit, so this return skips the setFragmentResult below; the
            // location screen answers under REQUEST_LOCATION_KEY later. Example: an ASAP Pickup
            // basket takes the asap action with ARG_IS_PICKUP true and a label of the delivery
            // time followed by the ready text.
            return androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(
                if (basket!!.isAsapOrder) R.id.action_nav_checkout_to_nav_curbside_asap else R.id.action_nav_checkout_to_nav_curbside_scheduled,
                bundleOf(ARG_IS_PICKUP to (mode == CheckoutDeliveryMode.Pickup), ARG_IS_GOOGLE_PAY to isGooglePay,
                    ARG_DELIVERY_TIME to "${basket.deliveryTimeLabel(resources)} ${basket.checkoutReadyText(resources)}")
            )
        }
        // Posts to this fragment's own listener from registerLocationListener, which then calls
        // submitPayment(isGooglePay, false). Fragment results are delivered once the listener's
        // lifecycle is at least STARTED.
        setFragmentResult(
            REQUEST_LOCATION_KEY,
            bundleOf(
                ARG_IS_GOOGLE_PAY to isGooglePay,
                ARG_USE_GEO_TRACKING to false
            )
        )
    }

    /**
     * Runs only for signed-in users, so guests get no store loading indicator or store error
     * messages.
     */
    private fun observeStoreState() {
        if (basketViewModel.user.value?.isPresent() != true) return
        // Select the basket's store
        basketViewModel.basket?.let { storeViewModel.selectStore(it.store) }

        storeViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            requireActivity().setLoading(isLoading)
        }
        // A message is shown only when consume() returns a non-null error.
        storeViewModel.error.observe(viewLifecycleOwner) { errorEvent ->
            errorEvent?.consume()?.let { err ->
                ActivityMessages.showMessage(requireActivity(), ErrorMessages.getErrorMessage(requireContext(), err))
            }
        }
    }

    // ========= PayPal checkout =========
    private fun startPayPalCheckout() {
        // A vault request carries the billing agreement text shown to the user. The loading shown
        // next is hidden again in onResume or onPayPalFailure.
        val payPalRequest = PayPalVaultRequest()
        payPalRequest.setBillingAgreementDescription(getString(R.string.checkout_paypal_agreement_text))
        basketViewModel.showLoading()
        // The result comes back through the browser switch handled in onResume, or through
        // onPayPalSuccess and onPayPalFailure.
        payPalClient.tokenizePayPalAccount(requireActivity(), payPalRequest)
    }

    // ========= Venmo checkout =========
    private fun startVenmoCheckout() {
        val venmoRequest = VenmoRequest(2)
        // The Venmo account is not vaulted, so the nonce serves only this checkout.
        venmoRequest.setShouldVault(false)
        venmoRequest.setProfileId("YOUR_VENMO_PROFILE_ID")

        // Display loading indicator
        basketViewModel.showLoading()

        // The result arrives in onVenmoSuccess or onVenmoFailure, and both hide the loading shown
        // above.
        venmoClient.tokenizeVenmoAccount(requireActivity(), venmoRequest)
    }

    // ========= UI flow helpers =========
    private fun updateDeliveryFields(isUserLoggedIn: Boolean) {
        // The mode's string value is compared with the lowercased enum name, for example DISPATCH
        // becomes "dispatch"; any other mode hides the delivery-only fields. Locale.US keeps that
        // lowercasing the same on every device locale.
        val b = basketViewModel.basket ?: return

        // Logged-in user with an order that is not a DISPATCH delivery
        if (isUserLoggedIn && b.deliveryMode.`val` != FulfillmentMode.DISPATCH.name.lowercase(Locale.US)) {
            // The two checks differ only in isUserLoggedIn, so at most one view is trimmed per
            // call, and a Dispatch basket leaves both untouched.
            binding.userView.hideFields()
        }

        // Guest user with an order that is not a DISPATCH delivery
        if (!isUserLoggedIn && b.deliveryMode.`val` != FulfillmentMode.DISPATCH.name.lowercase(Locale.US)) {
            binding.guestView.hideOptionalFields()
        }
    }

    /**
     * Called on each basketData emission, so a new adapter is built from the basket's current
     * products every time.
     */
    private fun bindProducts() {
        val b = basketViewModel.basket ?: return

        binding.productsRecycler.setUpLinearRecyclerView(
            BasketProductAdapter(b.products, true),
            RecyclerView.VERTICAL
        )
    }

    /**
     * Shows exactly one of the two views, binds the signed-in user, then hides the delivery fields
     * that do not apply.
     */
    private fun updateUserView(user: Optional<ApplicationUser>) {
        binding.userView.setViewVisible(user.isPresent())
        binding.guestView.setViewVisible(!user.isPresent())

        if (user.isPresent()) {
            // get() is only reached after isPresent(), so the !! matches that check.
            binding.userView.bindUser(user.get()!!)
        }

        updateDeliveryFields(user.isPresent())
    }

    private fun observeCheckoutState() {
        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The activity shows loading while either flow is true; for example, loading false
                // with submitting true still shows it.
                combine(
                    basketViewModel.getLoadingFlow(),
                    basketViewModel.getSubmittingFlow()
                ) { loading, submitting ->
                    requireActivity().setLoading(loading || submitting)
                }.collect()
            }
        }

        // ========= ViewModel event observers =========
        basketViewModel.events.observe(viewLifecycleOwner) { e ->
            e?.consume()?.let { event ->
                when (event) {
                    is NoBasketEvent -> {
                        // The basket is gone, so checkout leaves the screen.
                        androidx.navigation.fragment.NavHostFragment.findNavController(this@CheckoutFragment).popBackStack()
                    }

                    is ProceedToConfirmation -> {
                        CheckoutNavigator.navigate(this@CheckoutFragment, event)
                    }

                    is ErrorEvent -> {
                        // The error is logged with its throwable, and the user sees only a generic
                        // dialog.
                        Logger.error(event.throwable, "BasketError happens")
                        ToolkitDialog.showWithActions(
                            childFragmentManager,
                            ToolkitDialog.Arguments(
                                headerText = getString(R.string.generic_error_failure_header),
                                messageText = getString(R.string.generic_error_failure_message),
                                primaryCtaText = getString(R.string.generic_error_failure_cta),
                                weakMode = true
                            ),
                            ToolkitDialog.Actions()
                        )
                    }
                    is CreditCardPaymentFailure -> {
                        ToolkitDialog.showWithActions(
                            childFragmentManager,
                            ToolkitDialog.Arguments(
                                headerText = getString(R.string.credit_card_payment_failure_header),
                                messageText = getString(R.string.credit_card_payment_failure_message),
                                primaryCtaText = getString(R.string.credit_card_payment_failure_cta),
                                weakMode = true
                            ),
                            ToolkitDialog.Actions()
                        )
                    }
                    // This object is matched by equality rather than `is`; all other cases are
                    // types.
                    InsufficientGiftCardBalanceEvent -> {
                        DialogHelper.showDialog(
                            requireActivity(),
                            getString(R.string.selectAnotherPayment),
                            getString(R.string.insufficientFunds)
                        )
                    }
                    is GiftCardNotCovered -> {
                        showGiftCardNotCoveredDialog()
                    }
                    else -> FirebaseCrashlytics.getInstance()
                        .recordException(IllegalStateException("Can not handle ${event}, within CheckoutFragment."))
                }
            }
        }

        // Each change of user, including a sign-in, switches between the user and guest views.
        basketViewModel.user.observe(viewLifecycleOwner) { user ->
            updateUserView(user)
        }

        // Every basket emission refreshes mode, time, store address, products, totals, payments
        // and submit controls; a null emission changes nothing.
        basketViewModel.basketData.observe(viewLifecycleOwner) { basketData ->
            Logger.debug("basketData.observe() -> $basketData")
            if (basketData != null) {
                val b = basketData.basket
                // Order type text
                binding.orderTypeMethod.text = b.getDeliveryMode().deliveryModeType.getDeliveryModeLabel(resources)
                // Delivery container visibility
                binding.userView.setContactDeliveryVisible(b.getDeliveryMode().deliveryModeType.isDeliveryType())

                // Delivery time text
                binding.deliveryTimeDayButton.text = b.deliveryTimeLabel(resources)

                // Scheduled time text
                binding.scheduledTime.text = b.checkoutReadyText(resources)

                // Store address, opens the map on click
                binding.deliveryAddressButton.text = b.store.getFormattedAddress()
                // The click listener captures this emission's basket and is replaced on the next
                // emission.
                binding.deliveryAddressButton.setOnClickListener {
                    MapLauncher.openInMaps(
                        requireActivity(),
                        b.store.location.toCoordinates(),
                        b.store.name
                    )
                }
                bindProducts()

                // The totals view gets the emitted basket directly, not basketViewModel.basket.
                binding.orderTotal.setData(OrderTotalData.fromBasket(basketData.basket, false))

                // Payments
                basketViewModel.paymentsDataUpdates.value?.let { data ->
                    adapter.setData(data)
                }

                // Submit controls follow the basket state
                binding.processOrderButton.isEnabled = basketData.canSubmitOrder
                // This re-enables the controls that resetPaymentSelection turned off, whenever the
                // basket says an order can be submitted.
                binding.processOrderLayout.isEnabled = basketData.canSubmitOrder
            }
        }

        // Payment data can change without a basket emission, for example after
        // addNewPaymentMethod, so the list is also updated here.
        basketViewModel.paymentsDataUpdates.observe(viewLifecycleOwner) { data ->
            Logger.debug("paymentsData.observe() -> $data")
            if (data != null) {
                adapter.setData(data)
            }
        }

        // Store observers are registered last and only for signed-in users, as the check inside
        // that method decides.
        observeStoreState()
    }

    // ========= Validation guard =========
    private fun validateCheckout() {
        // If guest view has invalid fields, scroll there, otherwise run checks
        binding.guestView.firstInvalidLayout()?.let {
            // When a guest field is invalid, the view scrolls to it and checkout stops; otherwise
            // the phone check and location step run.
            scrollToInvalidView(it)
        } ?: run { checkoutWithDefaultLocation() }
    }

    // ========= Payment submission =========
    private fun checkoutWithGooglePay() {
        // Google Pay takes the same phone check and location step as a normal order, but marks the
        // result as Google Pay.
        runIfValid { requestLocation(true) }
    }

    private fun checkoutWithDefaultLocation() {
        runIfValid { requestLocation(false) }
    }

    /**
     * Runs the action only when the phone number passes; otherwise it shows a dialog and does
     * nothing else.
     */
    private fun runIfValid(onRequirementsValid: () -> Unit) {
        // Passing true also puts the error text on the phone field.
        if (!isPhoneNumberValid(true)) {
            ToolkitDialog.show(
                childFragmentManager,
                ToolkitDialog.Arguments(
                    messageText = getString(R.string.message_error_phone_required),
                    titleText = getString(R.string.message_error_phone_required_title),
                    primaryCtaText = getString(R.string.got_it)
                )
            )
        } else {
            onRequirementsValid()
        }
    }

    private fun isPhoneNumberValid(showError: Boolean): Boolean {
        // The field is chosen by AuthManager's authentication flag, while the number itself comes
        // from phoneNumber, which follows basketViewModel.user.
        val phoneNumberEdit = if (AuthManager.getInstance().isAuthenticated) {
            binding.userView.phoneNumberEdit
        } else {
            binding.guestView.phoneNumberEdit
        }
        // Example: a blank number formats to an empty value, sets
        // checkoutPhoneNumberValidationError and returns false before the length check runs.
        val formattedPhoneNumber = AppUtils.formatPhoneNumber(phoneNumber)
        if (TextUtils.isEmpty(formattedPhoneNumber)) {
            if (showError) {
                phoneNumberEdit.error = getString(R.string.checkoutPhoneNumberValidationError)
            }
            return false
        }
        // An empty formatted number fails first with its own message. Otherwise the formatted
        // value must hold 10 digits (Validators.isValidPhoneNumber), or the field gets a length error.
        if (!Validators.isValidPhoneNumber(AppUtils.formatPhoneNumber(formattedPhoneNumber), 10)) {
            if (showError) {
                phoneNumberEdit.error = getString(R.string.validateNeedPhone)
            }
            return false
        }
        return true
    }

    /**
     * isLocationEnabled comes from the location step's bundle and is always false when
     * requestLocation posted the result itself.
     */
    private fun submitPayment(isGooglePay: Boolean, isLocationEnabled: Boolean) {
        if (isGooglePay) {
            // Google Pay goes through the view model with REQUEST_CODE_GOOGLE_PAY; every other
            // method submits the basket directly.
            basketViewModel.requestGPayPayment(
                createOrderRequest(),
                REQUEST_CODE_GOOGLE_PAY,
                isLocationEnabled
            )
        } else {
            // Submit order
            basketViewModel.submitBasket(createOrderRequest(), isLocationEnabled)
        }
    }

    // ========= setup & listeners =========
    private fun scrollToInvalidView(invalidView: View) {
        // Scrolls so that the invalid view's top edge is in view, then moves focus to it.
        binding.scrollView.smoothScrollTo(0, invalidView.top)
        invalidView.requestFocus()
    }

    private fun setupViews() {
        binding.processOrderButton.setOnClickListener { validateCheckout() }
        // Guest sign-up and log-in buttons leave checkout through GuestListener.
        binding.guestView.setListener(GuestListener(requireActivity()))

        basketViewModel.basket?.let { basket ->
            // Analytics
            val isFeatureEnabled = basketViewModel.user.value?.get()?.isMember == true
            // Begin-checkout analytics fire on each onViewCreated with a basket; the flag is true
            // only for a signed-in member.
            AnalyticsTracker.trackBeginCheckout(
                basket.products,
                basket.total,
                basket.discount,
                basket.deliveryMode.`val`,
                basket.isAsapOrder,
                basket.store.name,
                isFeatureEnabled
            )
        }

        // The adapter's listener is set before the adapter is attached to the RecyclerView.
        setupPaymentMethods()
        binding.cardsRecycler.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@CheckoutFragment.adapter
            // Nested scrolling is turned off so the list scrolls with the outer scroll view.
            isNestedScrollingEnabled = false
            this.isFocusable = false
            setHasFixedSize(true)
        }
    }

    private fun setupPaymentMethods() {
        adapter.setListener(object : PaymentMethodAdapter.PaymentActionListener {
            override fun onAddCreditCardClick() {
                // The result comes back in onActivityResult under REQUEST_FISERV_ADD_CREDIT_CARD.
                startActivityForResult(
                    FiServAddCreditCardActivity.createIntent(requireContext()), REQUEST_FISERV_ADD_CREDIT_CARD
                )
            }

            override fun onAddGiftCardClick() {
                startActivityForResult(
                    AddGiftCardActivity.createIntent(requireContext()), REQUEST_ADD_GIFT_CARD
                )
            }

            override fun onAddPaymentMethodClick() {
                // Without a payments config, the tap is ignored.
                val c = basketViewModel.paymentsDataUpdates.value?.paymentsConfig
                if (c != null) {
                    val args = AddPaymentMethodActivity.Arguments(
                        c.hasCreditCardSupport,
                        c.hasGiftCardSupport,
                        c.isAvsRequired
                    )
                    // The activity is opened with REQUEST_ADD_CREDIT_CARD whichever support flags
                    // are set; onActivityResult maps both gift card and card results for that
                    // code.
                    startActivityForResult(
                        AddPaymentMethodActivity.createIntent(requireContext(), args),
                        REQUEST_ADD_CREDIT_CARD
                    )
                }
            }

            // Tapping the selected wallet method again clears it. Tapping another one selects its
            // index with the basket total and starts that flow. Example: with PayPal (1) selected,
            // tapping Venmo calls setSelection(2, total) and then startVenmoCheckout.
            override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
                when {
                    paymentMethod == GooglePayBasketMethod -> {
                        if (PaymentMethodAdapter.selectedMethod == 0) {
                            // Clear if it is already selected
                            resetPaymentSelection()
                        } else {
                            adapter.setSelection(0, basketViewModel.basket!!.total)
                            // Selection happens before validation, so a failed phone check leaves
                            // Google Pay highlighted without a request.
                            checkoutWithGooglePay()
                        }
                    }

                    paymentMethod is PayPalBasketPaymentMethod -> {
                        if (PaymentMethodAdapter.selectedMethod == 1) {
                            // Clear if it is already selected
                            resetPaymentSelection()
                        } else {
                            adapter.setSelection(1, basketViewModel.basket!!.total)
                            // Loading is shown, and the PayPal result is handled in onResume or
                            // the PayPal callbacks.
                            startPayPalCheckout()
                        }
                    }

                    paymentMethod is VenmoBasketPaymentMethod -> {
                        if (PaymentMethodAdapter.selectedMethod == 2) {
                            // Clear if it is already selected
                            resetPaymentSelection()
                        } else {
                            // The Venmo nonce, once tokenized, is added to the view model as a new
                            // payment method.
                            adapter.setSelection(2, basketViewModel.basket!!.total)
                            startVenmoCheckout()
                        }
                    }

                    else -> {
                        // Cards, gift cards and any other method clear the wallet index, and the
                        // choice is handed to the view model.
                        adapter.setSelection(-1, 0.0)
                        basketViewModel.selectPaymentMethod(paymentMethod)
                    }
                }
            }
        })
    }

    // ========= Register listeners for request keys =========
    private fun registerLocationListener() {
        // One key serves both this fragment's own setFragmentResult and the location screen. A
        // missing boolean reads as false, which means no Google Pay and no geo tracking.
        setFragmentResultListener(
            REQUEST_LOCATION_KEY
        ) { _, bundle ->
            submitPayment(
                bundle.getBoolean(ARG_IS_GOOGLE_PAY),
                bundle.getBoolean(ARG_USE_GEO_TRACKING)
            )
        }
    }

    /**
     * Confirm opens sign-up and cancel opens log-in, both tagged with the checkout screen.
     */
    private class GuestListener(private val activity: Activity) : CheckoutCallbacks {
        override fun onConfirm() {
            SignUpActivity.start(activity, Screen.Checkout)
        }

        override fun onCancel() {
            LogInActivity.start(activity, Screen.Checkout)
        }
    }

    private fun showGiftCardNotCoveredDialog() {
        ToolkitDialog.showWithActions(
            childFragmentManager,
            ToolkitDialog.Arguments(
                headerText = getString(R.string.message_error_gif_card_not_cover_header),
                messageText = getString(R.string.message_error_gif_card_not_cover_description),
                primaryCtaText = getString(R.string.message_error_gif_card_not_cover_cta),
                weakMode = true
            ),
            ToolkitDialog.Actions()
        )
    }

    // ========= Payment method mapping =========
    private fun toCreditCard(cardForm: CardFormState): CreditCard = CreditCard().apply {
        // Copies the form into a CreditCard; the apply receiver is the new card, so the later
        // getters read values set here.
        setCardnumber(cardForm.cardNumber)
        setCardType(cardForm.cardType.cardName)
        setExpirymonth(cardForm.expiryMonth.toString())
        setExpiryyear(cardForm.expiryYear.toString())
        setCvv(cardForm.cvv)
        setZip(cardForm.zipCode)
        // Keeps the last four characters, for example "4111111111111111" gives "1111"; a number
        // shorter than four characters would make substring throw.
        setCardSuffix(cardForm.cardNumber.substring(cardForm.cardNumber.length - 4))
        // Written as year-month with no padding, for example 2027 and 3 give "2027-3".
        setExpiration("${cardForm.expiryYear}-${cardForm.expiryMonth}")
        // cardType and cardSuffix are read back from this card, so they must be set before the
        // description is built.
        setDescription(
            resources.getString(
                R.string.checkout_credit_card_name,
                cardType,
                cardSuffix
            )
        )
        setSaveOnFile(cardForm.saveLater)

        // Address, city and state are set only when the form has a billing address.
        cardForm.billingAddress?.let {
            setAddress1(it.address)
            setCity(it.city)
            setState(it.state)
        }
    }

    private fun toStoreValueCard(giftCard: GiftCardDetails): StoreValueCard =
        StoreValueCard().apply {
            setCardNumber(giftCard.number)
            setCardPin(giftCard.pin)
            // A missing balance is stored as 0.0.
            setBalance(giftCard.balance ?: 0.0)
            // AddGiftCardActivity hands back a card it has already added to the saved payment methods.
            setSaveOnFile(true)
        }

    // ========= Activity results =========
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The keyboard is hidden for every result, including results passed on to super.
        ActivityUtils.hideKeyboard(requireActivity())
        when {
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_FISERV_ADD_CREDIT_CARD -> {
                // A null Intent becomes a failure result instead of null, so the branches below
                // always have a result to check.
                val result = data?.let {
                    FiServAddCreditCardActivity.extractResult(it)
                } ?: FiServAddCardResult.failure(IllegalStateException("Failed to add CreditCard. [NoResult]"))

                when {
                    // The new FiServ card is added to the view model, and its own save flag goes
                    // to analytics.
                    result.success && result.fiServNewCard != null -> {
                        basketViewModel.addNewPaymentMethod(FiServNewCardBasketPaymentMethod(result.fiServNewCard))

                        AnalyticsTracker.getInstance().trackAddPaymentInfo(
                            "creditcard",
                            basketViewModel.user.value?.get()?.isMember,
                            result.fiServNewCard.save
                        )
                    }

                    !result.success && result.error != null -> {
                        ToolkitDialog.show(
                            childFragmentManager,
                            ToolkitDialog.Arguments(
                                headerText = requireContext().getString(R.string.add_credit_card_failure_header),
                                messageText = requireContext().getString(R.string.add_credit_card_failure_message),
                                primaryCtaText = requireContext().getString(R.string.add_credit_card_failure_cta)
                            )
                        )
                    }

                    else -> {
                        // Reached when neither a successful card nor an error is present.
                        FirebaseCrashlytics.getInstance()
                            .recordException(IllegalStateException("[Unreachable code]: FiServAddCardResult is not success and is not failure. This should be a bug."))
                    }
                }
            }

            // These three request codes return an AddPaymentMethodResult under the same extra key
            // (gift cards), or the credit card's CardFormState under AddCreditCardActivity.RESULT_KEY.
            // A missing result or any other payment-method type is ignored.
            resultCode == Activity.RESULT_OK && (requestCode == REQUEST_ADD_CREDIT_CARD || requestCode == REQUEST_TIP_PROMPT || requestCode == REQUEST_ADD_GIFT_CARD) -> {
                // The parcelable result is read first; the serializable card form extra is used
                // only when that result or its method is missing.
                val result: AddPaymentMethodResult? =
                    data?.extras?.getParcelable(ADD_PAYMENT_METHOD_RESULT_KEY)
                val normalizedPaymentMethod = result?.paymentMethod ?: data?.getSerializableExtra(AddCreditCardActivity.RESULT_KEY)

                when {
                    normalizedPaymentMethod is GiftCardDetails -> {
                        val card = toStoreValueCard(normalizedPaymentMethod)
                        basketViewModel.addNewPaymentMethod(GiftCardBasketPaymentMethod(card, true))
                        AnalyticsTracker.getInstance().trackAddPaymentInfo(
                            "giftcard",
                            basketViewModel.user.value?.get()?.isMember,
                            true
                        )
                    }
                    // Credit card forms are mapped with toCreditCard, and the analytics save flag
                    // follows the form's saveLater choice.
                    normalizedPaymentMethod is CardFormState -> {
                        val card = toCreditCard(normalizedPaymentMethod)
                        basketViewModel.addNewPaymentMethod(CreditCardBasketPaymentMethod(card))

                        AnalyticsTracker.getInstance().trackAddPaymentInfo(
                            "creditcard",
                            basketViewModel.user.value?.get()?.isMember,
                            card.getSaveOnFile()
                        )
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // ========= Lifecycle =========
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets up a toolbar with the checkout title and a back icon, and no bottom bar.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this@CheckoutFragment,
                DashboardConfig(
                    titleConfig = DashboardConfig.TitleConfig.Text(getString(R.string.checkoutTitle), ""),
                    navIconConfig = DashboardConfig.NavIconConfig(
                        DashboardConfig.NavIconType.BACK,
                        getString(R.string.view_info_accessibility_back_to_my_basket)
                    ),
                    hasToolbar = true,
                    hasBottomBar = false
                )
            )
        )

        // ========= Braintree clients =========
        braintreeClient = BraintreeClient(
            requireActivity(),
            "YOUR_BRAINTREE_TOKENIZATION_KEY"
        )

        // Both clients use this fragment and the shared Braintree client, with the fragment as
        // their listener.
        payPalClient = PayPalClient(this, braintreeClient)
        payPalClient.setListener(this)
        venmoClient = VenmoClient(this, braintreeClient)
        venmoClient.setListener(this)

        dataCollector = DataCollector(
            braintreeClient
        )
    }

    override fun onResume() {
        super.onResume()
        // Clears loading that startPayPalCheckout or startVenmoCheckout may have shown before
        // leaving the app.
        basketViewModel.hideLoading()

        // A non-null value means the app has returned from a browser switch, and it goes to the
        // PayPal client.
        val browserSwitchResult = braintreeClient.deliverBrowserSwitchResult(requireActivity())
        if (browserSwitchResult != null) {
            // Device data is collected whatever the outcome; the nonce parameter is ignored, and
            // errors from either step go to handleError.
            payPalClient.onBrowserSwitchResult(browserSwitchResult) { _, error ->
                dataCollector.collectDeviceData(requireContext()) { _, e ->
                    if (e != null) {
                        Logger.info(e.localizedMessage)
                        handleError(e)
                    }
                }
                if (error != null) {
                    Logger.info(error.localizedMessage)
                    handleError(error)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a basket, nothing is wired and the screen pops. Setup order matters: the
        // selection is cleared and the views are built before observers can enable submit, and the
        // location listener is registered last.
        if (basketViewModel.hasBasket()) {
            resetPaymentSelection()
            setupViews()
            observeCheckoutState()
            registerLocationListener()
        } else {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
        }
    }

    // ========= PayPal & Venmo tokenization callbacks =========
    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        // The PayPal nonce is only logged here and is not turned into a payment method.
        Logger.info("Paypal Success - nonce=$payPalAccountNonce")
    }

    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        basketViewModel.hideLoading()
        Logger.info("Venmo Success - nonce=$venmoAccountNonce")
        // Submission needs device data: when the collector returns null data, the nonce is not
        // added.
        dataCollector.collectDeviceData(requireContext()
        ) { deviceData, error ->
            Logger.debug("Venmo  Success Venmo Nonce=$venmoAccountNonce data=$deviceData")

            deviceData?.let {
                submitPaymentNonce(venmoAccountNonce, it)
            }
        }
    }

    override fun onVenmoFailure(error: Exception) {
        // Only the app-switch and configuration errors show a dialog; cancellation and other
        // errors are only logged after loading is hidden.
        val appSwitchNotAvailable = error is AppSwitchNotAvailableException
        val configException = error is ConfigurationException
        val cancelled = error is UserCanceledException

        basketViewModel.hideLoading()
        Logger.info(error.localizedMessage)

        if (appSwitchNotAvailable || configException) {
            ToolkitDialog.show(
                childFragmentManager,
                ToolkitDialog.Arguments(
                    titleText = getString(R.string.message_error_venmo_header),
                    messageText = getString(R.string.message_error_venmo_description),
                    primaryCtaText = getString(R.string.got_it)
                )
            )
        }
    }

    /**
     * Hides loading, logs the message and hands the error to handleError.
     */
    override fun onPayPalFailure(error: Exception) {
        basketViewModel.hideLoading()
        Logger.info(error.localizedMessage)
        handleError(error)
    }

    /**
     * Pairs the Venmo nonce with device data in a VenmoBasketPaymentMethod and adds it to the
     * basket view model, which updates the payment list through paymentsDataUpdates.
     */
    fun submitPaymentNonce(nonce: VenmoAccountNonce, deviceData: String) {
        val n = VenmoBasketPaymentMethod(nonce, deviceData)

        basketViewModel.paymentsDataUpdates.value?.isSelected(n)

        basketViewModel.addNewPaymentMethod(n)
    }

    private fun handleError(error: Exception) {
    }

    // ========= Constants =========
    companion object {
        /**
         * The request codes must differ from one another so onActivityResult can tell the flows
         * apart.
         */
        private const val REQUEST_TIP_PROMPT = 7072
        private const val REQUEST_CODE_GOOGLE_PAY = 7074
        private const val REQUEST_FISERV_ADD_CREDIT_CARD = 7073
        private const val REQUEST_ADD_CREDIT_CARD = 7070
        private const val REQUEST_ADD_GIFT_CARD = 7071
        /**
         * Shared by requestLocation, registerLocationListener and the curbside/pickup screen,
         * which must answer under this key.
         */
        private const val REQUEST_LOCATION_KEY = "key_checkout_request_location"
        private const val ARG_IS_GOOGLE_PAY = "arg_is_google_pay"
        private const val ARG_IS_PICKUP = "arg_is_pickup"
        private const val ARG_DELIVERY_TIME = "arg_delivery_time"
        /**
         * These bundle keys must match the keys the location screen reads and writes.
         */
        private const val ARG_USE_GEO_TRACKING = "arg_x_use_geo_tracking"
        private const val ADD_PAYMENT_METHOD_RESULT_KEY = "AddPaymentMethodResult"
    }
}
