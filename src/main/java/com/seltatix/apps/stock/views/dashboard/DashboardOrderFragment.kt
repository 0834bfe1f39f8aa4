/*
 * A store-selection screen, reached from the dashboard, that turns the user's choice into a
 * start-order request on StartOrderViewModel and carries out the events that come back. Choosing a
 * delivery address sends StartOrderByDelivery with DISPATCH fulfillment and logs an analytics
 * event. Choosing a store sends DashboardRequest with the mode from
 * DashboardNavigator.findDeliveryMode. Events from the view model are consumed and passed to
 * DashboardNavigator.
 */
package com.seltatix.apps.stock.views.dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.delivery2.FulfillmentMode
import app.location2.SearchMode
import app.model.store.DeliveryAddress
import app.model.store.Place
import app.stock.store.SelectStoreFragment
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.dashboardConfig
import handoff.DeliveryAddressHandOffMode
import handoff.StoreHandOffMode

class DashboardOrderFragment : SelectStoreFragment() {
    private val args: DashboardOrderFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * events.
     */
    private val vm by activityViewModels<StartOrderViewModel>()

    override val selectedLocation: SearchMode
        get() = SearchMode.SpecialMode

    override fun showDeliveryAddress(store: Place, deliveryAddress: DeliveryAddress) {
        // The Place is cast to Store, which throws ClassCastException if another Place type
        // arrives.
        vm.startOrderRequest(StartOrderByDelivery(DeliveryAddressHandOffMode(store as Store, deliveryAddress, FulfillmentMode.DISPATCH)))
        AnalyticsTracker.trackInitiateOrder(AnalyticsTracker.CartSource.New, AnalyticsTracker.OrderEntryPoint.DashboardOrderTab)
    }

    override fun onStoreSelected(store: Store) {
        // findDeliveryMode uses first, which throws NoSuchElementException when the store has no
        // pickup-type mode.
        vm.startOrderRequest(DashboardRequest(StoreHandOffMode(store, DashboardNavigator.findDeliveryMode(store))))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, dashboardConfig {
            setTitle(getString(R.string.title_select_location))
        }))
        // The fragment itself, not its view, is the lifecycle owner; a null from consume() means
        // no event is dispatched.
        vm.events.observe(this) { it.consume()?.also { event -> DashboardNavigator.handleEvent(requireActivity(), findNavController(), event) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab shown first comes from the handOffMode navigation argument.
        switchToTab(args.handOffMode)
    }
}
