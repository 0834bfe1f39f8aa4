/*
 * Shows the user's favourite orders in a list and turns taps on them into dialogs, map launches,
 * phone calls and order starts. A FavoritesPresenter loads the favourites while the page is
 * started and hands them back through setFavoriteOrders, which refills the one list the adapter
 * was given. Event bus broadcasts either ask the presenter to reload or tell the host that a
 * refresh has ended. Order starts go to a view model shared with the activity, and its one-shot
 * events are routed to navigation.
 */
package app.favorites

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.async.AsyncTaskRunner
import app.common.AppUtils
import app.common.MapLauncher
import app.common.findHost
import app.common.toLatLng
import app.core.OrderCache
import app.data.DataRefresher
import app.db.migrations.EventBus
import app.dialogs.ToolkitDialog
import constants.EventType
import app.ui2.ActivityMessages
import app.dialogs.LoadingDialog
import app.dialogs.DialogHelper
import app.util2.PhoneDialer
import app.util3.OneShotValue
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.dashboard.DashboardEvent
import com.seltatix.apps.stock.views.dashboard.DashboardNavigator
import com.seltatix.apps.stock.views.dashboard.StartOrderFromLocal
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel
import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderListener
import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardListener
import com.zipscene.mobile.sns.R
import androidx.navigation.fragment.NavHostFragment

class FavoritesFragment : Fragment(), FavoritesView, FavoriteOrderListener {

    companion object {
        fun create() = FavoritesFragment()
    }

    // View model shared with the hosting activity
    private val viewModel: StartOrderViewModel by createViewModelLazy(
        StartOrderViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    private val favoriteOrders = mutableListOf<FavoriteOrder>()
    /**
     * Created in onCreate, attached in onStart and detached in onStop, so it reaches the view only
     * while the page is started.
     */
    private var presenter: FavoritesPresenter? = null
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // OrdersUpdated shows the favourites again; DataDownloaded (a download's end, success or
            // failure) tells Home that its pull to refresh is over.
            if (EventBus.isEvent(intent, EventType.OrdersUpdated.`val`)) {
                presenter!!.refreshFavorites()
            }
            if (EventBus.isEvent(intent, EventType.DataDownloaded.`val`)) onRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = FavoritesPresenter()

        // Observed with the fragment as lifecycle owner, so events are delivered only while the
        // fragment is active.
        viewModel.events.observe(this) {
            handleDashboardItem(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Attaching before loading gives the loaded favourites a view to be handed to.
        presenter!!.attachView(this)
        presenter!!.loadFavorites()
    }

    override fun onStop() {
        super.onStop()
        presenter!!.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerReceivers()
        setupRecyclerView()
    }

    override fun setFavoriteOrders(favoriteOrders: List<FavoriteOrder>) {
        this.favoriteOrders.clear()
        this.favoriteOrders.addAll(favoriteOrders)
        // Redraws the whole list, and relies on the adapter set in setupRecyclerView, so it needs
        // the view to exist.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
    }

    override fun onStoreSelected(store: Store) {
        val phone = store.phone
        // A null or zero-length phone number shows a message instead of dialing.
        if (!TextUtils.isEmpty(phone)) {
            PhoneDialer.dial(activity, phone)
        } else {
            val message = getString(R.string.phone_num_not_available)
            ActivityMessages.showMessage(activity, message)
        }
    }

    override fun onStoreChanged(store: Store) {
        openStoreInMaps(store)
    }

    /**
     * A null store does nothing.
     */
    private fun openStoreInMaps(store: Store?) {
        if (store != null) {
            MapLauncher.openInMaps(requireContext(), store.location.toLatLng(), store.name)
        }
    }

    override fun onFavoriteOrderEdit(order: FavoriteOrder) {
        // Passed to the dialog as its action. The removal runs through AsyncTaskRunner, and its
        // callback closes the loading dialog in every case but shows an error only when one is
        // returned.
        val delete: (ToolkitDialog) -> Unit = {
            LoadingDialog.showLoading(activity, getString(R.string.pleaseWait))
            AsyncTaskRunner.execute(
                {
                    OrderCache.getInstance().deleteFavorite(order)
                }
            ) { err ->
                LoadingDialog.dismissCurrent()
                err?.let {
                    AppUtils.showError(activity, err)
                }
            }
        }
        val args = ToolkitDialog.Arguments(
            titleText = getString(R.string.remove_basket_product_alert_title),
            messageText = getString(R.string.remove_favorite_confirmation_prompt),
            primaryCtaText = getString(R.string.remove_basket_product_alert_prim_cta),
            secondaryCtaText = getString(R.string.remove_basket_product_alert_sec_cta)
        )
        ToolkitDialog.showWithActions(
            childFragmentManager, args,
            ToolkitDialog.Actions(delete)
        )
    }

    override fun onFavoriteOrderDelete(order: FavoriteOrder) {
        val activity = activity
        // An order starts only when the favourite isn't disabled and its store supports ordering
        // ahead. The analytics event fires only on that path; otherwise a dialog reports that the
        // store can't take orders ahead.
        if (!order.disabled && AppUtils.isOrderAheadSupported(order.store)) {
            viewModel.startOrderRequest(StartOrderFromLocal(order))
            AnalyticsTracker.trackInitiateOrder(
                AnalyticsTracker.CartSource.Favorite,
                AnalyticsTracker.OrderEntryPoint.FavoritesList
            )
        } else {
            DialogHelper.showDialog(
                activity,
                getString(R.string.storeNoOrderAhead)
            )
        }
    }

    /**
     * Forwards to the host that implements OrderDashboardListener; when no host is found, the call
     * is dropped.
     */
    override fun onRefresh() {
        findHost(OrderDashboardListener::class.java)?.onRefresh()
    }

    override fun onDismiss() {
        findHost(OrderDashboardListener::class.java)?.onDismiss()
    }

    /**
     * Marks the favourite orders service as stale in DataRefresher rather than logging anything.
     */
    fun trackScreenView() {
        DataRefresher.invalidateServices(DataRefresher.ServiceType.FavoriteOrders)
    }

    /**
     * Only a non-null value from consume reaches DashboardNavigator, which gets the activity and
     * this fragment's nav controller.
     */
    private fun handleDashboardItem(consumable: OneShotValue<DashboardEvent>){
        consumable.consume()?.let {
            DashboardNavigator.handleEvent(requireActivity(),
                NavHostFragment.findNavController(this),
                it
            )
        }
    }

    /**
     * One receiver is registered for both event types on the application context, which is why
     * onDestroyView must unregister it.
     */
    private fun registerReceivers() {
        EventBus.register(DrabeLioApplication.application, updateReceiver, EventType.OrdersUpdated)
        EventBus.register(DrabeLioApplication.application, updateReceiver, EventType.DataDownloaded)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registered with the view (onViewCreated), so a page without its view hears nothing.
        EventBus.unregister(DrabeLioApplication.application, updateReceiver)
    }

    /**
     * The adapter gets this fragment in both listener roles and shares favoriteOrders, the list
     * setFavoriteOrders refills.
     */
    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            FavoritesAdapter(this, this, favoriteOrders)
    }
}
