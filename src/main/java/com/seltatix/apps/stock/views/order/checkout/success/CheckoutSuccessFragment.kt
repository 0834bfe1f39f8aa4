/*
 * Fills the confirmation screen shown after a checkout, using the basket, recent order and store
 * passed in the navigation arguments: greeting, ready-time header, order details, product list,
 * totals, favorite control and a sign-up prompt. onViewCreated attaches favoriteManager and runs
 * the setup steps in order; onDestroyView detaches it. Favorites go through two paths: a first tap
 * opens AddFavoriteOrderActivity under request code 9012, and onActivityResult keeps the returned
 * order; a tap while one is held hands it to favoriteManager, whose onSaveFinished callback clears
 * it. For curbside orders, onCreate starts collecting geolocation events, and each event is
 * handled and then acknowledged.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import app.ui.basket.BasketProductAdapter
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.DrabeLioApplication
import ui.binding.CheckoutSuccessBinding
import com.seltatix.apps.stock.views.order.checkout.favorite.AddFavoriteOrderActivity
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideGeolocationViewModel
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationArrived
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationEvent
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationFailure
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationIdle
import com.seltatix.apps.stock.views.order.recent.OrderInstructions
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.common.AppUtils
import app.dialogs.LoadingDialog
import app.common.MapLauncher
import app.common.boldSubstrings
import app.common.checkoutReadyText
import app.common.colorSubstrings
import app.common.deliveryAddressLine
import app.common.deliveryTimeLabel
import app.common.toLatLng
import app.common.viewBindingDelegate
import dashboard.dashboardConfig
import app.ui2.ActivityMessages
import app.util4.setLoading
import app.delivery2.FulfillmentMode
import app.util.NoOpAction
import app.util2.ErrorMessages
import app.util2.PhoneDialer
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import model.Screen
import push.PushNotificationRepository
import checkout.CheckoutDeliveryMode
import orders.recent.deliveryMode
import orders.recent.isDeliveryMode
import app.orderTotals.OrderTotalData
import org.parceler.Parcels
import app.review.AppReviewManager
import rx.subscriptions.CompositeSubscription as SubscriptionGroup
import app.ui.setViewVisible

class CheckoutSuccessFragment : Hilt_CheckoutSuccessFragment(R.layout.fragment_checkout_success),
    CheckoutSuccessView {
    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    private var favoriteOrder: FavoriteOrder? = null
    /**
     * Analytics label; onViewCreated overwrites it only for four known delivery-mode names, so any
     * other mode is reported as "In-Store".
     */
    private var orderType: String = "In-Store"
    private val binding: CheckoutSuccessBinding by viewBindingDelegate(CheckoutSuccessBinding::bind)
    /**
     * Created directly rather than through viewModels(), so it lives as long as this fragment
     * instance; it reports back through the CheckoutSuccessView callbacks once attached.
     */
    private val favoriteManager = CheckoutSuccessViewModel()
    private val subscriptions = SubscriptionGroup()
    private val args by navArgs<CheckoutSuccessFragmentArgs>()
    private val geolocationViewModel: CurbsideGeolocationViewModel by viewModels()
    private val recentOrder by lazy {
        args.checkoutSuccessArguments.recentOrder
    }
    private val store by lazy {
        args.checkoutSuccessArguments.store
    }

    private fun openStoreInMaps(basket: Basket, view: View) {
        MapLauncher.openInMaps(requireActivity(), basket.store.location.toLatLng(), basket.store.name)
    }

    private fun callStore(basket: Basket, view: View) {
        PhoneDialer.dial(requireActivity(), basket.store.phone)
    }

    private fun setupProductList(basketProducts: List<BasketProduct>) {
        val adapter = BasketProductAdapter(basketProducts)
        binding.productsRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.productsRecyclerView.adapter = adapter
        binding.productsRecyclerView.isNestedScrollingEnabled = false
    }

    private fun setupBasketSummary(basket: Basket) {
        binding.orderTotal.setData(OrderTotalData.fromBasket(basket, true))
    }

    /**
     * Colors only the second space-separated word of the ready text, e.g. "6:45" in "Ready 6:45
     * PM"; text with no space gets no coloring but is still shown.
     */
    private fun setupDeliveryTitle(args: CheckoutSucessArguments) {
        val args = args.basket
        val fullText = args.checkoutReadyText(resources)
        binding.readyTime.apply {
            val spannable = SpannableStringBuilder(fullText)
            fullText.split(" ")
                .getOrNull(1)
                ?.let { timeText ->
                    spannable.colorSubstrings(
                        requireContext().getColor(R.color.primary_red_color),
                        timeText
                    )
                }
            text = spannable
        }
    }

    private fun setupHeader() {
        setupDeliveryTitle(args.checkoutSuccessArguments)
    }

    private fun setupHomeButton() {
        binding.backToHomeButton.setOnClickListener { navigateToHome(it) }
    }

    private fun navigateToHome(view: View) {
        findNavController()
            .navigate(R.id.nav_dashboard_home)
    }

    private fun setupFavoriteButton() {
        // The favorite controls are shown only when orderRepository is non-null. Nothing here
        // hides them again. The icon is filled only while a saved favorite is held.
        favoriteManager.getOrderRepository()?.let {
            binding.favoriteContainer.visibility = View.VISIBLE
            binding.favoritesDivider.visibility = View.VISIBLE
            binding.favoriteIcon.setImageResource(if (favoriteOrder != null) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty)
            binding.favoriteIcon.setOnClickListener { onFavoriteClick(it) }
        }
    }

    /**
     * Copied to a local so the null check smart-casts; the mutable property itself cannot be
     * smart-cast.
     */
    private fun onFavoriteClick(view: View) {
        val favoriteOrder = favoriteOrder
        if (favoriteOrder == null) {
            // The 9012 request code must match the check in onActivityResult, or the returned
            // favorite is ignored.
            startActivityForResult(
                AddFavoriteOrderActivity.createIntent(
                    requireContext(),
                    args.checkoutSuccessArguments.basket,
                    args.checkoutSuccessArguments.recentOrder
                ),
                9012
            )
        } else {
            favoriteManager.saveFavoriteOrder(favoriteOrder)
        }
    }

    /**
     * Delivery and dispatch share the delivery label, and all four in-person modes share the
     * pickup label; any other mode shows the literal "Unknown".
     */
    private fun getDeliveryModeLabel(deliveryMode: FulfillmentMode) = when (deliveryMode) {
        FulfillmentMode.DELIVERY, FulfillmentMode.DISPATCH -> resources.getString(R.string.checkout_order_type_delivery)
        FulfillmentMode.PICKUP, FulfillmentMode.CURBSIDE, FulfillmentMode.DINEIN, FulfillmentMode.DRIVE_THRU -> resources.getString(R.string.checkout_order_type_pickup)
        else -> "Unknown"
    }

    /**
     * Arrival dials the store from the navigation arguments, failure shows a readable error, idle
     * does nothing, and any other event type is recorded to Crashlytics as a non-fatal exception
     * instead of crashing.
     */
    private suspend fun handleGeolocationEvent(event: GeolocationEvent) {
        Logger.log("handleGeolocationEvent($event)")
        when (event) {
            is GeolocationArrived -> PhoneDialer.dial(requireActivity(), args.checkoutSuccessArguments.store.phone)
            is GeolocationFailure ->
                ActivityMessages.showMessage(
                    activity,
                    ErrorMessages.getErrorMessage(requireContext(), event.throwable)
                )
            is GeolocationIdle -> NoOpAction.doNothing()
            else -> FirebaseCrashlytics
                .getInstance()
                .recordException(IllegalStateException("Unsupported event = $event occurred on the CheckoutSuccessFragment."))
        }
        // Runs after every branch, including the unsupported one, so each event is acknowledged
        // once it has been handled.
        geolocationViewModel.acknowledge(event)
    }

    private fun setupFavoriteSection(basket: Basket) {
        setupFavoriteButton()
    }

    private fun setupCreateAccount() {
        val createAccountLayout = binding.createAccountLayout
        val isAuthenticated = DrabeLioApplication.isLoggedIn
        // The sign-up prompt shows only for guests; the click listener is set either way.
        createAccountLayout.setViewVisible(!isAuthenticated)
        binding.createAccountButton.setOnClickListener { onCreateAccountClick(it) }
    }

    private fun onCreateAccountClick(view: View) {
        SignUpActivity.start(requireActivity(), Screen.Checkout)
    }

    private fun observeGeolocationEvents() {
        // Collection suspends while the fragment is below STARTED and resumes afterwards;
        // lifecycleScope follows the fragment, not its view, so a view rebuild does not start a
        // second collector.
        lifecycleScope.launchWhenStarted {
            launch {
                geolocationViewModel.getEvents().collect {
                    handleGeolocationEvent(it)
                }
            }
        }
    }

    private fun setupGreeting() {
        // Uses the first name when a current user exists, e.g. "Thanks, Ana"; with no user it
        // falls back to the guest header.
        binding.headerText.text = DrabeLioApplication.appComponent.getUserRepository().getCurrentUser()?.let {
            getString(R.string.checkout_success_header_user, it.firstName)
        } ?: getString(R.string.checkout_success_header_guest)
    }

    private fun setupOrderDetails(basket: Basket, recentOrder: RecentOrder) {
        // Dine-in is detected from the raw mode string compared with "dinein" (DINEIN lowercased
        // with Locale.US); every other mode is labelled by getDeliveryModeLabel.
        val deliveryMode =
            if (basket.deliveryMode.`val` == FulfillmentMode.DINEIN.name.lowercase(Locale.US)) {
                getString(R.string.type_dinein)
            } else {
                getDeliveryModeLabel(basket.getDeliveryMode().deliveryModeType)
            }
        val fullText = getString(
            R.string.checkout_success_delivery_type_and_ready_day,
            deliveryMode.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            },
            basket.deliveryTimeLabel(
                resources
            ),
            args.checkoutSuccessArguments.recentOrder.oloId
        )
        // Delivery orders get the delivery-address heading; every other mode gets the
        // store-address heading.
        binding.addressHeader.setText(
            if (recentOrder.isDeliveryMode()) getString(R.string.checkout_success_address_delivery_header) else getString(
                R.string.checkout_success_address_store_header
            )
        )

        binding.deliveryTypeAndReadyDay.apply {
            val spannable = SpannableStringBuilder(fullText)
            // Bolds the mode label and the order word inside the formatted sentence.
            spannable.boldSubstrings(
                deliveryMode,
                getString(R.string.checkout_success_order_word)
            )
            text = spannable
        }

        binding.subtitle.apply {
            // Pickup, curbside/drive-thru and dine-in get a subtitle; any other mode yields an
            // empty string, which hides the view.
            val text = when (basket.getDeliveryMode().deliveryModeType) {
                FulfillmentMode.PICKUP -> getString(R.string.checkout_success_subtitle_pickup)
                FulfillmentMode.CURBSIDE, FulfillmentMode.DRIVE_THRU -> getString(R.string.checkout_success_subtitle_curbside)
                FulfillmentMode.DINEIN -> OrderInstructions.getInstructions(
                    CheckoutDeliveryMode.DineIn,
                    basket.store
                )
                else -> ""
            }
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            setText(text)
        }

        binding.addressText.text = basket.deliveryAddressLine()
        // The address opens the store's location in maps even for delivery orders, because it uses
        // the basket's store coordinates.
        binding.addressText.setOnClickListener { openStoreInMaps(basket, it) }

        binding.phoneText.text = basket.store.phone
        binding.phoneText.setOnClickListener { callStore(basket, it) }
    }

    override fun showError(throwable: Throwable) {
        AppUtils.showError(requireActivity(), throwable)
    }

    /**
     * Clearing the held favorite makes the icon redraw as empty, so the next tap opens the
     * add-favorite screen again.
     */
    override fun onSaveFinished() {
        favoriteOrder = null
        setupFavoriteButton()
    }

    override fun showLoading() {
        requireActivity().setLoading(true, getString(R.string.pleaseWait))
    }

    override fun hideLoading() {
        requireActivity().setLoading(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The loading dialog is dismissed for every result, including cancelled and unrelated
        // request codes.
        LoadingDialog.dismissCurrent()
        if (requestCode == 9012 && resultCode == Activity.RESULT_OK) {
            val favoriteOrderJson =
                data?.getParcelableExtra<Parcelable>("favoriteOrder")
            // The extra comes back as a Parceler wrapper and is unwrapped into a FavoriteOrder
            // before the button is redrawn as filled.
            favoriteOrder = Parcels.unwrap(favoriteOrderJson)
            setupFavoriteButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered as a lifecycle observer so this screen shows a dark status bar with no bottom
        // bar and no toolbar.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                dashboardConfig {
                    useDarkStatusBar()
                    setHasBottomBar(false)
                    setHasToolbar(false)
                }
            )
        )
        // Only curbside orders listen for arrival events; other modes never collect them.
        if (args.checkoutSuccessArguments.recentOrder.deliveryMode() == CheckoutDeliveryMode.Curbside) {
            observeGeolocationEvents()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A CompositeSubscription stays unsubscribed once unsubscribed, so anything added to it
        // after a view rebuild would be cancelled at once.
        subscriptions.unsubscribe()
        favoriteManager.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume so a permission change made outside the app is picked up, then
        // schedules the app-review prompt.
        pushNotificationRepository.refreshEnabledState()
        AppReviewManager.showAfterDelay(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached before the setup steps so favoriteManager callbacks such as onSaveFinished have
        // a view to reach.
        favoriteManager.attachView(this)

        setupHomeButton()
        setupGreeting()
        setupHeader()
        setupCreateAccount()
        setupOrderDetails(args.checkoutSuccessArguments.basket, args.checkoutSuccessArguments.recentOrder)
        setupProductList(args.checkoutSuccessArguments.basket.products)
        setupBasketSummary(args.checkoutSuccessArguments.basket)
        setupFavoriteSection(args.checkoutSuccessArguments.basket)

        // Order type reported to analytics, taken from the recent order's delivery mode
        val deliveryMode = args.checkoutSuccessArguments.recentOrder?.let { it.deliveryMode() }
        // Only a mode with a non-null type is mapped, e.g. "Curbside" gives "Curbside" and
        // "Pickup" gives "In-Store"; unmatched names keep the current value.
        if (deliveryMode?.deliveryModeType != null) {
            if (deliveryMode.name == "Pickup") orderType = "In-Store"
            if (deliveryMode.name == "Curbside") orderType = "Curbside"
            if (deliveryMode.name == "Carhop") orderType = "Carhop"
            if (deliveryMode.name == "Delivery") orderType = "Delivery"
        }
        // Sent on every view creation, so a rebuilt view reports checkout success again.
        AnalyticsTracker.trackCheckoutSuccess(args.checkoutSuccessArguments, orderType)
    }
}
