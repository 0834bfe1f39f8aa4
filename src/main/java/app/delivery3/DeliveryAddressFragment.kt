/*
 * Drives the delivery address selection screen for a presenter and search controller supplied by a
 * subclass. onCreate builds the presenter and attaches this fragment as its view. onViewCreated
 * wires the search controller and the address list, and onStart asks the presenter to load
 * addresses. Places picked in search and rows tapped in the list both go to the presenter, which
 * calls back through the DeliveryAddressView methods to update the adapter or show dialogs and
 * messages. The presenter and search controller are created once per fragment instance, while the
 * adapter is rebuilt each time the view is created.
 */
package app.delivery3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.viewBindingDelegate
import app.dialogs.LoadingDialog
import app.map.MapFragmentHost
import app.model.store.DeliveryAddress
import app.place.Place
import app.result.Optional
import app.touch.DividerDecoration
import app.ui2.ActivityMessages
import databinding.DasfMainLayoutBinding
import com.zipscene.mobile.sns.R

/**
 * Base view for handling the ui for a delivery address selection.
 */
abstract class DeliveryAddressFragment : Fragment(
    R.layout.dasf_main_layout
), DeliveryAddressView {

    /**
     * Assigned in onCreate before attachView, so it is set by the time the presenter calls back.
     */
    private lateinit var deliveryPresenter: DeliveryAddressPresenter
    /**
     * Null when the subclass supplies no search controller. Every use is null-safe, so search
     * steps are then skipped.
     */
    private var searchController: MapFragmentHost? = null
    /**
     * Assigned in setupViews from onViewCreated, which runs before onStart starts loading, so the
     * adapter exists when results arrive.
     */
    private lateinit var adapter: DeliveryAddressAdapter

    private val binding by viewBindingDelegate(DasfMainLayoutBinding::bind)

    // region setup views
    private fun resetSelection() {
        // Runs as the secondary action of the unavailable state. Removing the error brings back
        // the address or empty rows, and the search field is cleared.
        adapter.setErrorState(Optional.Absent)
        searchController?.clear()
    }

    private fun createAdapter(): DeliveryAddressAdapter {
        return DeliveryAddressAdapter()
    }

    /**
     * Looks in the parent fragment first, then in the activity. If neither implements
     * CarhopFragmentDirections, it throws IllegalStateException.
     */
    private fun findHost(): CarhopFragmentDirections {
        val currentParentFragment: Fragment? = parentFragment
        if (currentParentFragment != null && currentParentFragment is CarhopFragmentDirections) {
            return currentParentFragment
        } else {
            val activity = activity

            return if (activity is CarhopFragmentDirections) {
                activity
            } else {
                error("Not parentFragment nor activity not implementas DeliveryFragmentHost")
            }
        }
    }

    private fun setupViews() {
        // A place without a mapped delivery address is reported to the presenter as a mapping
        // failure instead of being selected.
        searchController?.setPlaceSelectionListener(object : MapFragmentHost.PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                val deliveryAddress = place.deliveryAddress

                if (deliveryAddress == null) {
                    deliveryPresenter.onPlaceMappingFailed(place)
                } else {
                    deliveryPresenter.selectAddress(deliveryAddress)
                }
            }
        })

        // if search controller fragment was not attached to the host, attach it now
        searchController?.getFragment()?.takeIf { !it.isAdded }?.let { mapFragment ->
            childFragmentManager.beginTransaction()
                .add(R.id.dasf_search_container, mapFragment)
                .commit()
        }

        // A new adapter for each created view, so earlier addresses or error state are not carried
        // over.
        adapter = createAdapter()
        adapter.onAddressClick = { address: DeliveryAddress -> deliveryPresenter.selectAddress(address) }

        val dividerDecoration = DividerDecoration(requireContext(), DividerItemDecoration.VERTICAL, false)

        with(binding) {
            deliveryAddressesRecyclerView.adapter = adapter
            deliveryAddressesRecyclerView.layoutManager = LinearLayoutManager(activity)
            deliveryAddressesRecyclerView.addItemDecoration(dividerDecoration)
        }

        // Different implementations may use the recycler view to display different types of information.
        // Adjust to the desired implementation ui.
        onRecyclerViewReady(binding.deliveryAddressesRecyclerView)
    }
    // endregion

    // region create instances
    protected open fun onRecyclerViewReady(deliveryAddressesRecyclerView: RecyclerView) {}

    protected abstract fun createPresenter(): DeliveryAddressPresenter

    /**
     * Returning null turns off place search. A returned host's fragment is added to the search
     * container if it is not already added.
     */
    protected abstract fun createSearchController(): MapFragmentHost?
    // endregion

    private fun showUnavailableState() {
        val header = getString(R.string.dasf_delivery_unavailable_header)
        val details = getString(R.string.dasf_delivery_unavailable_details)
        val primaryCtaText = getString(R.string.dasf_delivery_unavailable_primary_cta)
        // The host is looked up only when the primary button is tapped, not while the state is
        // built.
        val primaryCtaAction = { findHost().resetTab() }
        val secondaryCtaText = getString(R.string.dasf_delivery_unavailable_secondary_cta)
        val secondaryCtaAction = { resetSelection() }
        val errorStateData = DeliveryErrorStateData(
            header,
            details,
            primaryCtaText,
            primaryCtaAction,
            secondaryCtaText,
            secondaryCtaAction
        )

        // Because the adapter gives errors precedence, this replaces the whole list with one error
        // row until the error state is set to Absent.
        adapter.setErrorState(Optional.Present(errorStateData))
    }

    // region DeliveryAddressView
    override fun showLoadFailure(throwable: Throwable) {
        showUnavailableState()
    }

    override fun showEmptyState() {
        // Show empty state.
        adapter.setAddresses(emptyList())
        // The error must also be cleared, or the error row would still hide the empty row.
        adapter.setErrorState(Optional.Absent)
    }

    override fun showLoading() {
        LoadingDialog.showLoading(activity, getString(R.string.dasf_message_loading))
    }

    override fun hideLoading() {
        // Dismisses whichever loading dialog is current, pairing with showLoading.
        LoadingDialog.dismissCurrent()
    }

    override fun showAddressSelected(address: String) {
        showUnavailableState()
    }

    override fun showAddresses(deliveryAddresses: List<DeliveryAddress>) {
        adapter.setAddresses(
            deliveryAddresses
        )
    }

    override fun clearSelection() {
        ActivityMessages.showMessage(activity, getString(R.string.dasf_message_general_error))
    }

    override fun showError(throwable: Throwable) {
        // Falls back to the general error text when the throwable has no message.
        ActivityMessages.showMessage(activity, throwable.message ?: getString(R.string.dasf_message_general_error))
    }

    override fun onSearchFinished() {
        // The place search field is emptied once its address has been handled.
        searchController?.clear()
    }
    // endregion

    // region fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter must exist and have this view attached before onStart calls loadAddresses.
        this.deliveryPresenter = createPresenter()
        this.deliveryPresenter.attachView(this)

        this.searchController = createSearchController()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        this.deliveryPresenter.detachView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so addresses are reloaded each time the fragment starts again.
        this.deliveryPresenter.loadAddresses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }
    // endregion
}
