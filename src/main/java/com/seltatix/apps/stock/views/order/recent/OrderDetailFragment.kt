/*
 * Shows one recent order received through navigation arguments and offers actions on it: reorder,
 * add to basket, cancel, call, directions, favorite toggling and curbside trip tracking.
 * onViewCreated unwraps the order before anything else, because every later binding step reads
 * recentOrder and recentOrderWrapper. Basket creation, cancellation and favorite removal run
 * through AsyncTaskRunner: a loading dialog is shown first and dismissed in the completion
 * callback, which shows a non-null error or otherwise goes on. Reorder requests go through the
 * activity-scoped StartOrderViewModel, whose events drive navigation, while the fragment-scoped
 * curbside view model streams loading state and geolocation events.
 */
package com.seltatix.apps.stock.views.order.recent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import checkout.CheckoutDeliveryMode
import app.common.AppUtils
import app.common.MapLauncher
import app.common.getDeliveryModeLabel
import app.common.isNotEmptyOrNull
import app.common.toLatLng
import app.core.AuthManager
import app.core.OrderCache
import app.db.migrations.AppContext
import app.dialogs.LoadingDialog
import app.dialogs.ToolkitDialog
import logging.Logger
import app.orderTotals.OrderTotalData
import app.orders.resolveCurbsideOrderState
import org.parceler.Parcels
import app.async.AsyncTaskRunner
import app.ui2.ActivityMessages
import app.util.NoOpAction
import app.dialogs.DialogHelper
import app.util2.ErrorMessages
import app.util2.PhoneDialer
import app.util4.setLoading
import api.client.NavActions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.views.dashboard.DashboardNavigator
import com.seltatix.apps.stock.views.dashboard.StartOrderFromRecent
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel
import com.seltatix.apps.stock.views.order.checkout.favorite.AddFavoriteOrderActivity
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideGeolocationViewModel
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideOrderViewMode
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationEvent
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationFailure
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationIdle
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationArrived
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import kotlinx.coroutines.launch
import orders.recent.addressSummary
import orders.recent.deliveryMode
import orders.recent.isCanceled
import orders.recent.isDeliveryMode
import orders.recent.isFinished
import orders.recent.isFinishedOrCanceled
import orders.recent.location
import orders.recent.storeName
import trips.TripManager
import ui.binding.FragmentOrderDetailBinding

class OrderDetailFragment : OrderDetailHiltFragment() {

    /**
     * Assigned to the layout binding's listener in setupActionListeners, so the layout's call,
     * favorite and directions controls reach these methods.
     */
    interface OrderDetailCallbacks {
        fun onCallClick()
        fun onFavoriteToggle()
        fun onDirectionsClick()
    }

    /**
     * Set in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentOrderDetailBinding
    private val navArgs: OrderDetailFragmentArgs by navArgs()
    /**
     * Filled by loadRecentOrder, which must run before the bind and setup methods in
     * onViewCreated; recentOrder is the order held inside this wrapper.
     */
    private lateinit var recentOrderWrapper: RecentOrderWrapper
    private lateinit var recentOrder: RecentOrder
    /**
     * Null means not a favorite; set only from the AddFavoriteOrderActivity result and cleared
     * after a successful delete, and it decides whether the toggle adds or removes.
     */
    private var favoriteOrder: FavoriteOrder? = null
    /**
     * Obtained with activityViewModels, so the instance is shared with the hosting activity.
     */
    private val dashboardViewModel by activityViewModels<StartOrderViewModel>()
    /**
     * Obtained with viewModels, so this instance is scoped to this fragment.
     */
    private val curbsideViewModel by viewModels<CurbsideGeolocationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is a lifecycle observer carrying the toolbar config for this screen: order
        // details title, back icon and no bottom bar.
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, createDashboardConfig {
            setTitle(getString(R.string.order_details))
            setBackNavIcon()
            setHasBottomBar(false)
        }))
        // Observed with the fragment as owner rather than the view lifecycle; events whose
        // consume() yields null are skipped, and the rest are handed to DashboardNavigator for
        // navigation.
        dashboardViewModel.events.observe(this) { event ->
            event.consume()?.let { startOrderEvent ->
                DashboardNavigator.handleEvent(requireActivity(), findNavController(), startOrderEvent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, and the root is returned for the fragment to attach.
        binding = FragmentOrderDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: the three following calls read the order fields it sets.
        loadRecentOrder()
        bindOrderDetails()
        setupActionListeners()
        setupCurbsideHeader()

        // launchWhenStarted pauses collection while the view is below STARTED; each flow gets its
        // own launch because collect suspends for as long as its flow runs, so one collector would
        // block the other.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            launch {
                curbsideViewModel.getState().collect {
                    Logger.log("state...collect")
                    // Mirrors the curbside state's isLoading flag onto the activity's loading
                    // indicator.
                    requireActivity().setLoading(it.isLoading)
                }
            }
            launch {
                curbsideViewModel.getEvents().collect { geoEvent ->
                    handleGeolocationEvent(geoEvent)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadRecentOrder() {
        // The cast throws if the argument does not unwrap to a RecentOrderWrapper.
        recentOrderWrapper = Parcels.unwrap(navArgs.recentOrderWrapper) as RecentOrderWrapper
        recentOrder = recentOrderWrapper.recentOrder
    }

    private fun bindOrderDetails() {
        // The order's delivery mode string is mapped to a mode type, whose label becomes the
        // title.
        val modeType = CheckoutDeliveryMode.fromString(recentOrder.deliveryMode).deliveryModeType
        binding.orderTitle.text = modeType.getDeliveryModeLabel(AppContext.context.resources)
        binding.orderStatus.text = recentOrder.status
        binding.orderSubtitle.text = RecentOrderTimeFormatter.formatTime(AppContext.context, recentOrder)
        binding.changeLocationButton.text = recentOrder.addressSummary()
        binding.closeIcon.contentDescription = getString(R.string.view_info_accessibility_favorite_order)
        binding.productsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.productsRecycler.adapter = OrderProductsAdapter(recentOrder.orderProducts, true)
        binding.orderTotal.setData(OrderTotalData.fromRecentOrder(recentOrder))
        // Editable only while the order is unfinished and its own flag allows it; this gates both
        // the add-to-basket and cancel buttons.
        val isEditable = !recentOrder.isFinished() && recentOrder.isEditable
        binding.recentOrderSecondaryCta.isVisible = isEditable
        binding.buttonCancelOrder.isVisible = isEditable
        binding.recentOrderMainCta.setOnClickListener { reorder() }
        binding.recentOrderSecondaryCta.setOnClickListener { addOrderToBasket() }
        binding.buttonCancelOrder.setOnClickListener { showCancelOrderDialog() }
        // Finished orders get grey status text; all others get red.
        binding.orderStatus.setTextColor(requireContext().getColor(if (recentOrder.isFinished()) R.color.secondary_dark_grey_color else R.color.primary_red_color))
        binding.orderSubtitle.isVisible = !recentOrder.isCanceled()

        val deliveryStatus = recentOrderWrapper.deliveryStatus
        // Example: a delivery order with a delivery status shows the driver's name and driver's
        // number; a pickup order, or one without status, shows the store number, or empty text
        // when there is no store.
        val hasDriverInfo = recentOrder.isDeliveryMode() && deliveryStatus != null
        if (hasDriverInfo) {
            // The name row is hidden when the driver name is null or empty, though its text is
            // still set.
            binding.textDriverName.isVisible = deliveryStatus?.driverName.isNotEmptyOrNull()
            binding.textDriverName.text = binding.root.context.getString(R.string.order_driver_name, deliveryStatus?.driverName)
            binding.phoneBtn.text = deliveryStatus?.driverPhoneNumber
        } else {
            binding.textDriverName.isVisible = false
            binding.phoneBtn.text = recentOrder.store?.phone ?: ""
        }

        // Visibility is read back from the text just set, so one check covers both the driver and
        // store numbers; empty text hides both icon and button.
        val hasPhone = binding.phoneBtn.text.toString().isNotEmptyOrNull()
        binding.phoneIcon.isVisible = hasPhone
        binding.phoneBtn.isVisible = hasPhone
        binding.phoneBtn.setOnClickListener {
            // Dials whatever number the button shows at click time.
            PhoneDialer.dial(requireActivity(), binding.phoneBtn.text.toString())
        }
    }

    private fun setupActionListeners() {
        binding.listener = object : OrderDetailCallbacks {
            override fun onCallClick() {
                callStore()
            }

            override fun onFavoriteToggle() {
                // The current favoriteOrder value picks the action: present removes it, null
                // starts the add flow.
                if (favoriteOrder != null) {
                    removeFavorite()
                } else {
                    addToFavorites()
                }
            }

            override fun onDirectionsClick() {
                openDirections()
            }
        }
    }

    fun callStore() {
        // An empty store phone shows an error dialog instead of dialing.
        if (recentOrder.store.phone.isNotEmpty()) {
            PhoneDialer.dial(requireActivity(), recentOrder.store.phone)
        } else {
            DialogHelper.showDialog(requireActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber))
        }
    }

    /**
     * Returns null without opening anything when the order has no location; otherwise the store
     * location is opened in maps, labelled with the store name.
     */
    fun openDirections(): Unit? {
        return recentOrder.location()?.let {
            MapLauncher.openInMaps(
                requireActivity(),
                it.toLatLng(),
                recentOrder.storeName()
            )
        }
    }

    private fun addToFavorites() {
        // Signed-out users only get a dialog; no activity is started.
        if (!AuthManager.getInstance().isAuthenticated) {
            DialogHelper.showDialog(requireActivity(), getString(R.string.checkoutLogInForFavorite))
            return
        }
        val ctx = requireContext()
        // The result returns through onActivityResult under REQUEST_COMPLETED.
        startActivityForResult(AddFavoriteOrderActivity.createIntent(ctx, null, recentOrder), REQUEST_COMPLETED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_COMPLETED) {
            // Favorite state changes only on RESULT_OK with extras; cancelled or empty results
            // leave it as it was.
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                val extras = data.extras
                // Read from the "favoriteOrder" extra and cast to a nullable type before the icon
                // is refreshed.
                favoriteOrder = Parcels.unwrap(extras?.getParcelable<Parcelable>("favoriteOrder")) as FavoriteOrder?
                updateFavoriteIcon()
            }
        } else {
            // Results for any other request code go to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * closeIcon acts as the favorite indicator: filled drawable when a favorite is held, empty
     * otherwise.
     */
    private fun updateFavoriteIcon() {
        if (favoriteOrder != null) {
            binding.closeIcon.setImageResource(R.drawable.ic_favorite_filled)
        } else {
            binding.closeIcon.setImageResource(R.drawable.ic_favorite_empty)
        }
    }

    private fun showCancelOrderDialog() {
        val arguments = ToolkitDialog.Arguments(
            headerText = getString(R.string.cancel_order_dialog_line_1),
            titleText = getString(R.string.cancel_order_dialog_line_2),
            messageText = getString(R.string.cancel_order_dialog_details),
            primaryCtaText = getString(R.string.cancel_order_dialog_primary_cta),
            secondaryCtaText = getString(R.string.cancel_order_dialog_secondary_cta),
        )
        // Only the primary button gets an action, which runs openReceipt; no action is passed for
        // the secondary button.
        ToolkitDialog.showWithActions(
            childFragmentManager, arguments, ToolkitDialog.Actions(
                onPrimaryCtaClick = { openReceipt() }
            )
        )
    }

    private fun addOrderToBasket() {
        showLoading()
        // The first lambda builds a basket from this order in the background; the second gets the
        // resulting error, or null on success.
        AsyncTaskRunner.execute({
            OrderCache.getInstance().createBasket(recentOrder)
        }, { error ->
            hideLoading()
            // An error is shown and the user stays here; null navigates to the basket.
            error?.let {
                AppUtils.showError(requireActivity(), it)
            } ?: run { navigateToBasket() }
        })
    }

    private fun navigateToBasket() {
        findNavController().navigate(NavActions.openBasketAction())
    }

    private fun reorder() {
        // Only posts the request; navigation follows from the events observer registered in
        // onCreate.
        dashboardViewModel.startOrderRequest(StartOrderFromRecent(recentOrder))

        AnalyticsTracker.trackInitiateOrder(
            AnalyticsTracker.CartSource.Recent,
            AnalyticsTracker.OrderEntryPoint.RecentOrderDetails
        )
    }

    private fun setupCurbsideHeader() {
        // Example: an open curbside order shows the header, while a finished or cancelled curbside
        // order, or any non-curbside order, hides it and sets no handlers.
        val isRecentOrderCurbside = !recentOrder.isFinishedOrCanceled() && recentOrder.deliveryMode() == CheckoutDeliveryMode.Curbside
        binding.curbsideHeader.isVisible = isRecentOrderCurbside
        if (isRecentOrderCurbside) {
            binding.curbsideHeader.onCompleteTrip = {
                curbsideViewModel.completeTrip(recentOrder)
            }
            // Once tracking starts, the header switches to the call-store mode with the store's
            // phone.
            binding.curbsideHeader.onStartTracking = {
                curbsideViewModel.startTracking()
                binding.curbsideHeader.setup(CurbsideOrderViewMode.CallStoreCurbsideMode(recentOrder.store.phone))
            }
            val tripManager = TripManager
            // The header's starting state is resolved by TripManager from this order.
            binding.curbsideHeader.setup(tripManager.resolveCurbsideOrderState(recentOrder))
        }
    }

    private suspend fun handleGeolocationEvent(event: GeolocationEvent) {
        Logger.log("handleGeolocationEvent($event)")
        when (event) {
            is GeolocationArrived -> {
                PhoneDialer.dial(requireActivity(), event.order.store.phone)
            }
            is GeolocationFailure -> {
                // Failures are turned into a readable message from the throwable and shown on the
                // activity.
                ActivityMessages.showMessage(activity, ErrorMessages.getErrorMessage(requireContext(), event.throwable))
            }
            is GeolocationIdle -> NoOpAction.doNothing()
            else -> {
                // Unhandled event types are recorded to Crashlytics rather than thrown.
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Unsupported event = $event occurred on the OrderDetailFragment."))
            }
        }
        // Runs after every branch, including idle and unhandled events.
        curbsideViewModel.acknowledge(event)
    }

    // Primary action of the cancel dialog: sends the request for the recent order and reports it to analytics
    private fun openReceipt() {
        showLoading()
        AsyncTaskRunner.execute({
            // The order is fetched again through OrderCache, and its products, taxes, discount,
            // total and id feed the refund event.
            val order = OrderCache.getInstance().getRecentOrder(recentOrder)
            AnalyticsTracker.getInstance().trackRefund(order.orderProducts, order.taxes, order.discount, order.total, order.orderId)
        }, { error ->
            hideLoading()
            // On success the fragment navigates up; on error it stays and shows the error.
            error?.let {
                AppUtils.showError(requireActivity(), it)
            } ?: run { findNavController().navigateUp() }
        })
    }

    private fun removeFavorite() {
        showLoading()
        AsyncTaskRunner.execute({
            // Deletes the favorite held in favoriteOrder in the background.
            OrderCache.getInstance().deleteFavorite(favoriteOrder)
        }, { error ->
            hideLoading()
            error?.let {
                AppUtils.showError(requireActivity(), it)
            } ?: run {
                // Cleared only after a successful delete, so the icon goes back to empty.
                favoriteOrder = null
                updateFavoriteIcon()
            }
        })
    }

    private fun showLoading() {
        // Shown on the activity with the please-wait text; hideLoading dismisses it in each
        // completion callback.
        LoadingDialog.showLoading(requireActivity(), getString(R.string.pleaseWait))
    }

    private fun hideLoading() {
        LoadingDialog.dismissCurrent()
    }

    companion object {
        /**
         * Request code sent with the AddFavoriteOrderActivity intent and matched in
         * onActivityResult.
         */
        private const val REQUEST_COMPLETED = 9012
    }
}
