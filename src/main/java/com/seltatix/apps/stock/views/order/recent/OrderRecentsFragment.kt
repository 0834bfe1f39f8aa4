/*
 * Shows the signed-in user's recent orders in a RecyclerView and turns taps on each row into
 * navigation, phone calls, map directions or background order work. RecentOrdersViewModel feeds
 * the list, loading state and errors through LiveData. The activity-scoped StartOrderViewModel
 * emits navigation events that DashboardNavigator carries out. CurbsideGeolocationViewModel
 * streams state and events that are collected while the view is started. onCreate builds the
 * adapter, registers every observer and asks for a refresh before any view exists. onViewCreated
 * later attaches that adapter to the list and starts the curbside collection, so the adapter must
 * already exist by then.
 */
package com.seltatix.apps.stock.views.order.recent

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import ui.binding.RecyclerFragmentBinding
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dashboard.DashboardNavigator
import com.seltatix.apps.stock.views.dashboard.StartOrderFromRecent
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragmentDirections
import com.seltatix.apps.stock.views.order.checkout.favorite.AddFavoriteOrderActivity
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideGeolocationViewModel
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationArrived
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationEvent
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationIdle
import com.seltatix.apps.stock.views.order.curbside.view.GeolocationFailure
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.zipscene.mobile.sns.R
import dagger.hilt.android.AndroidEntryPoint
import model.Screen
import app.util.NoOpAction
import app.analytics.AnalyticsTracker
import app.db.migrations.AppContext
import app.core.OrderCache
import app.common.AppUtils
import app.common.MapLauncher
import app.common.toLatLng
import app.common.viewBindingDelegate
import app.data.DataRefresher
import app.dialogs.LoadingDialog
import app.dialogs.ToolkitDialog
import app.dialogs.DialogHelper
import app.util2.ErrorMessages
import app.util2.PhoneDialer
import app.ui.IntentUtils
import kotlinx.coroutines.launch
import app.util4.setLoading
import logging.Logger
import app.ui2.ActivityMessages
import orders.recent.location
import orders.recent.storeName
import org.parceler.Parcels
import app.async.AsyncTaskRunner

/**
 * The layout id passed to the superclass is the same one that onCreateView inflates by hand.
 */
@AndroidEntryPoint
class OrderRecentsFragment : RecentOrdersHiltFragment(R.layout.fragment_order_list) {

    /**
     * The binding is created lazily from the fragment's view through
     * RecyclerFragmentBinding::bind, so it can only be read between onViewCreated and
     * onDestroyView.
     */
    private val binding: RecyclerFragmentBinding by viewBindingDelegate(RecyclerFragmentBinding::bind)
    /**
     * Scoped to the host activity, so start-order requests and their events are shared with other
     * fragments of that activity.
     */
    private val dashboardViewModel: StartOrderViewModel by activityViewModels()
    private val recentOrdersViewModel: RecentOrdersViewModel by viewModels()
    /**
     * Scoped to this fragment. The nested RecentOrderListener reaches it through its fragment
     * reference to start tracking and complete trips.
     */
    private val curbsideViewModel: CurbsideGeolocationViewModel by viewModels()

    /**
     * Assigned in onCreate; reading it earlier, for example from setupRecyclerView before
     * onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var ordersAdapter: RecentOrdersAdapter

    companion object {
        /**
         * Returns a plain fragment with no arguments bundle; all data comes from the view models.
         */
        fun newInstance(): OrderRecentsFragment {
            return OrderRecentsFragment()
        }
    }

    /**
     * Must run after the view exists and after onCreate has created ordersAdapter; onViewCreated
     * calls it in that order.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ordersAdapter
    }

    // Helper functions
    private fun showLoadingDialog() {
        LoadingDialog.showLoading(activity, getString(R.string.dasf_please_wait))
    }

    private fun hideLoadingDialog() {
        LoadingDialog.dismissCurrent()
    }

    fun openDirections(order: RecentOrder) {
        // Orders without a location do nothing, with no message shown to the user.
        order.location()?.let { location ->
            MapLauncher.openInMaps(requireContext(), location.toLatLng(), order.storeName())
        }
    }

    fun openRecentOrdersTab() {
        // Only marks the recent-orders service as stale through DataRefresher; it does not reload
        // this fragment's list itself.
        DataRefresher.invalidateServices(DataRefresher.ServiceType.RecentOrders)
    }

    fun selectRecentOrder(order: RecentOrder) {

        // The request goes to the activity-scoped view model; the resulting event comes back
        // through the events observer registered in onCreate.
        dashboardViewModel.startOrderRequest(StartOrderFromRecent(order))

        // track where the order was started from
        AnalyticsTracker.trackInitiateOrder(
            AnalyticsTracker.CartSource.Recent,
            AnalyticsTracker.OrderEntryPoint.RecentsList
        )
    }

    fun showCancelOrderDialog(order: RecentOrder) {

        // Only the primary button has a handler, and it runs reorder for this order; the secondary
        // button gets no action here.
        ToolkitDialog.showWithActions(
            childFragmentManager,
            ToolkitDialog.Arguments(
                headerText = getString(R.string.cancel_order_dialog_line_1),
                titleText = getString(R.string.cancel_order_dialog_line_2),
                messageText = getString(R.string.cancel_order_dialog_details),
                primaryCtaText = getString(R.string.cancel_order_dialog_primary_cta),
                secondaryCtaText = getString(R.string.cancel_order_dialog_secondary_cta)
            ),
            actions = ToolkitDialog.Actions(onPrimaryCtaClick = { _ ->
                reorder(order)
            })
        )
    }

    /**
     * Launches the Order Ahead flow for the requested order.
     */
    fun startOrderAhead(recentOrderWrapper: RecentOrderWrapper) {
        // The wrapper is parcel-wrapped with Parceler so it can travel as a navigation argument to
        // the order-details destination.
        if (AppUtils.isOrderAheadSupported(recentOrderWrapper.recentOrder.store)) {
            findNavController().navigate(
                DashboardHomeFragmentDirections.toRecentOrderDetails(
                    Parcels.wrap(recentOrderWrapper)
                )
            )
        }
        else {
            DialogHelper.showDialog(activity, requireContext().getString(R.string.storeNoOrderAhead))
        }
    }

    fun launchLogIn() {
        IntentUtils.startIntent(
            activity,
            LogInActivity.createIntent(
                requireContext(),
                Screen.Dashboard
            )
        )
    }

    fun launchSignUp() {
        startActivity(
            SignUpActivity.createIntent(
                requireActivity(),
                Screen.Home
            )
        )
    }

    fun selectOrderTab() {
        val activity = requireActivity()
        // When hosted by any other activity this call does nothing.
        if (activity is DashboardActivity) {
            val dashboardActivity: DashboardActivity = activity
            dashboardActivity.binding.dashboardBottomNavigationBar.setSelectedItemId(R.id.nav_dashboard_order)
        }
    }

    fun addToFavorites(order: RecentOrder) {
        // The intent is started from the context held by AppContext rather than from this
        // fragment's activity, with no order id passed as the second argument.
        val intent =
            AddFavoriteOrderActivity.createIntentWithFlags(AppContext.context, null, order)
        AppContext.context.startActivity(intent)
    }

    fun callStore(order: RecentOrder) {
        // takeUnless turns an empty string into null, so a store phone of "" and a missing store
        // or phone both lead to the not-available message.
        val phone: String? = order.store?.phone?.takeUnless { phoneNumber ->
            TextUtils.isEmpty(phoneNumber)
        }

        if (phone != null) {
            PhoneDialer.dial(activity, phone)
        } else {
            ActivityMessages.showMessage(
                activity,
                getString(R.string.phone_num_not_available)
            )
        }
    }

    private fun reorder(order: RecentOrder) {

        showLoadingDialog()
        // AsyncTaskRunner runs the first lambda in the background and then passes any exception to
        // the second; a null e means both the cache lookup and the refund tracking finished
        // without throwing.
        AsyncTaskRunner.execute(

            /* doInBackground = */
            {
                // The order returned by OrderCache supplies the products, taxes, discount, total
                // and id sent to trackRefund, not the order passed in.
                val recentOrder: RecentOrder = OrderCache.getInstance().getRecentOrder(order)

                AnalyticsTracker.getInstance().trackRefund(
                    recentOrder.orderProducts, recentOrder.taxes, recentOrder.discount,
                    recentOrder.total, recentOrder.orderId
                )
            },

            /* onPostExecute = */
            { e ->
                hideLoadingDialog()
                // The loading dialog is hidden before branching, so it closes on both failure and
                // success.
                if (e != null) {
                    AppUtils.showError(activity, e)
                } else {

                    // The confirmation dialog has no actions attached, and it is shown only after
                    // the background step succeeded.
                    ToolkitDialog.showWithActions(
                        childFragmentManager,
                        ToolkitDialog.Arguments(
                            headerText = getString(R.string.order_cancel_confirmation_header),
                            titleText = getString(R.string.order_cancel_confirmation_title),
                            primaryCtaText = getString(R.string.order_cancel_confirmation_cta)
                        ),
                        actions = ToolkitDialog.Actions()
                    )
                }
            }
        )
    }


    fun addToBasket(order: RecentOrder) {

        showLoadingDialog()
        AsyncTaskRunner.execute(

            /* doInBackground = */
            {
                // Basket creation runs off the main thread, and navigation to the basket happens
                // only when it did not throw.
                OrderCache.getInstance().createBasket(order)
            },

            /* onPostExecute = */
            { e ->
                hideLoadingDialog()
                if (e != null) {
                    AppUtils.showError(activity, e)
                } else {
                    findNavController().navigate(R.id.nav_basket)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listeners keep a reference to this fragment, so the adapter lives only as long as
        // the fragment that built it.
        ordersAdapter = RecentOrdersAdapter(
            RecentOrderListener(this),
            NavigationListener(this)
        )

        // data observers
        recentOrdersViewModel.loadingLiveData.observe(this) { loading ->
            if (this.isVisible && this.isResumed) {
                // Values that arrive while the fragment is hidden or not yet resumed are ignored,
                // not queued for later.
                requireActivity().setLoading(loading)
            }
        }

        // These observers use the fragment, not viewLifecycleOwner, as their owner, so they stay
        // registered across view re-creation.
        recentOrdersViewModel.ordersLiveData.observe(this) { list ->
            ordersAdapter.setRecentOrders(list)
        }

        // An error dialog appears only when consume() returns a non-null throwable for the event.
        recentOrdersViewModel.errorLiveData.observe(this) { event ->
            event.consume()?.let { e ->
                DialogHelper.showDialog(
                    activity = activity,
                    message = ErrorMessages.getErrorMessage(requireContext(), e)
                )
            }
        }

        // event observers
        dashboardViewModel.events.observe(this) { event ->
            event.consume()?.let { evt ->
                DashboardNavigator.handleEvent(
                    activity = requireActivity(),
                    navController = findNavController(),
                    event = evt
                )
            }
        }

        // load the recent orders
        recentOrdersViewModel.refreshOrders()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflated without attaching to the container; the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupRecyclerView()

        // Both flows are collected only while the view lifecycle is at least STARTED, and the
        // scope ends with the view.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {

            // curbside state
            launch {
                // Each child launch collects its own flow, so a long state stream never blocks
                // event handling.
                curbsideViewModel.getState().collect { uiState ->
                    requireActivity().setLoading(uiState.isLoading)
                }
            }

            // curbside events
            launch {
                curbsideViewModel.getEvents().collect { event ->
                    handleGeolocationEvent(event)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private suspend fun handleGeolocationEvent(event: GeolocationEvent) {

        // Every event is logged before it is dispatched, including unsupported ones.
        Logger.instance.log("handleGeolocationEvent($event)")

        // For GeolocationArrived, the whole list is redrawn before dialling the store phone
        // carried by the event's order.
        when (event) {

            is GeolocationArrived -> {

                // immediately update the ui
                ordersAdapter.notifyDataSetChanged()

                // curbside phone number
                PhoneDialer.dial(
                    context = requireActivity(),
                    phoneNumber = event.order.store.phone
                )
            }

            is GeolocationFailure -> {
                // The failure is shown as a message instead of a dialog, using the same error-text
                // mapping as the list errors.
                ActivityMessages.showMessage(
                    activity,
                    ErrorMessages.getErrorMessage(requireContext(), event.throwable)
                )
            }

            is GeolocationIdle -> {
                // no-op: the reference is created but never invoked
                NoOpAction.doNothing()
            }

            else -> {

                // any other event is unexpected on this screen
                FirebaseCrashlytics.getInstance().recordException(
                    IllegalStateException("Unsupported event = $event occurred on the OrderRecentsFragment.")
                )
            }
        }

        // acknowledge the handled event
        curbsideViewModel.acknowledge(event)
    }


    /**
     * Forwards the adapter's order actions to the fragment.
     */
    class RecentOrderListener(private val fragment: OrderRecentsFragment) : RecentOrderCallbacks2 {
        /**
         * Every callback simply delegates to a fragment method. onRateOrder goes to
         * addToFavorites, onViewOrderDetails to addToBasket, onCancelOrder to openDirections and
         * onShareOrder to showCancelOrderDialog. onSupportRequest goes to selectRecentOrder, and
         * onTrackOrder does nothing.
         */
        override fun onRateOrder(recentOrder: RecentOrder) {
            fragment.addToFavorites(recentOrder)
        }

        /**
         * The list is redrawn first, then curbside tracking starts; results arrive through the
         * flows collected in onViewCreated.
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun onStartNewOrder() {

            fragment.ordersAdapter.notifyDataSetChanged()
            fragment.curbsideViewModel.startTracking()
        }

        override fun onViewOrderDetails(recentOrder: RecentOrder) {
            this.fragment.addToBasket(recentOrder)
        }

        override fun onCallStore(recentOrder: RecentOrder) {
            // Handing the order to the curbside view model can later produce a GeolocationArrived
            // or GeolocationFailure event for handleGeolocationEvent.
            fragment.curbsideViewModel.completeTrip(recentOrder)
        }

        override fun onTrackOrder(recentOrder: RecentOrder) {}
        override fun onCancelOrder(recentOrder: RecentOrder) {
            this.fragment.openDirections(recentOrder)
        }

        override fun onReorder(recentOrder: RecentOrder) {
            // user wants to call the store
            this.fragment.callStore(recentOrder)
        }

        override fun onOrderTapped(recentOrderWrapper: RecentOrderWrapper) {

            // show the order ahead screens
            this.fragment.startOrderAhead(recentOrderWrapper)
        }

        override fun onShareOrder(recentOrder: RecentOrder) {
            this.fragment.showCancelOrderDialog(recentOrder)
        }

        override fun onSupportRequest(recentOrder: RecentOrder) {
            this.fragment.selectRecentOrder(recentOrder)
        }
    }

    /**
     * Maps the list-level callbacks onto fragment navigation: onRefresh opens log-in on the
     * Dashboard screen, onRetry opens sign-up on the Home screen, and onClose switches the bottom
     * bar to the order tab.
     */
    class NavigationListener(private val fragment: OrderRecentsFragment) : RecentOrderCallbacks {
        override fun onRefresh() {
            this.fragment.launchLogIn()
        }

        override fun onRetry() {
            this.fragment.launchSignUp()
        }

        override fun onClose() {
            this.fragment.selectOrderTab()
        }
    }
}
