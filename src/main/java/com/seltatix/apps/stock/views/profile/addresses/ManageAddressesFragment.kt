/*
 * Shows the user's saved delivery addresses in a list with pull-to-refresh and an empty state, and
 * deletes an address after a confirmation dialog. onCreate registers a lifecycle observer that
 * applies this screen's dashboard settings, and onCreateView inflates the binding. onViewCreated
 * builds the adapter and listeners before it obtains and observes the view model, because the
 * observers write into the adapter and the binding. The addresses, loading and error LiveData then
 * decide whether the list or the empty state is visible, drive the refresh spinner and show error
 * messages.
 */
package com.seltatix.apps.stock.views.profile.addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.address.AddressAdapter
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.toolkit.views.EmptyStateView
import com.zipscene.mobile.sns.R
import ui.binding.ManageAddressesBinding
import androidx.navigation.fragment.findNavController
import app.common.AppUtils
import dashboard.createDashboardConfig
import app.model.store.DeliveryAddress
import app.dialogs.ToolkitDialog

class ManageAddressesFragment : Fragment() {
    private lateinit var viewModel: ManageAddressesViewModel
    private lateinit var adapter: AddressAdapter
    private lateinit var binding: ManageAddressesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The helper gets this fragment and a config with a title, a back icon and no bottom bar.
        // Adding it with addObserver lets it receive this fragment's lifecycle events.
        val dashboardConfigLifecycleObserver = DashboardConfigFragmentHelper(
            this,
            createDashboardConfig {
                setTitle(getString(R.string.manageAddresses))
                setBackNavIcon(getString(R.string.navigate_back_element_ada))
                setHasBottomBar(false)
            })

        lifecycle.addObserver(dashboardConfigLifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This uses the fragment's own layoutInflater, not the inflater parameter, and does not
        // attach to container. Because binding is lateinit, every later access depends on this
        // line having run.
        binding = ManageAddressesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run before observeViewModel. The observers call submitAddresses, which
        // needs the lateinit adapter to exist before the first list is delivered.
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // A provider scoped to this fragment returns the same instance after a configuration
        // change, so the view model's init runs once per scope. loadAddresses is still called on
        // every view creation, so a cached list published by init is refreshed here.
        viewModel = ViewModelProvider(this)[ManageAddressesViewModel::class.java]

        viewModel.loadAddresses()

        // A list of size 0 shows emptyState and hides addressLayout, and any non-empty list does
        // the reverse. The list goes to the adapter in both cases, so an emptied list also clears
        // the old rows.
        viewModel.addresses.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                binding.emptyState.visibility = View.VISIBLE
                binding.addressLayout.visibility = View.GONE
            } else {
                binding.emptyState.visibility = View.GONE
                binding.addressLayout.visibility = View.VISIBLE
            }
            submitAddresses(list)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // LiveData re-delivers its last value to a new observer, so a stored error is shown again
        // when the view is recreated.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            showError(error)
        }
    }

    private fun submitAddresses(deliveryAddresses: List<DeliveryAddress>) {
        adapter.setItems(deliveryAddresses)
    }

    private fun setupViews() {
        // Tapping any address row opens the delete confirmation.
        adapter = AddressAdapter(object : AddressAdapter.AddressClickListener {
            override fun onItemClick(item: DeliveryAddress) {
                showDeleteConfirmation(item)
            }
        })

        binding.recyclerView.adapter = adapter

        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(DrabeLioApplication.context, R.color.colorPrimary)
        )

        // The spinner appears at once on pull. It is hidden only when the loading LiveData emits
        // false from a load success or error.
        binding.swipeRefreshLayout.setOnRefreshListener {
            showLoading()
            viewModel.loadAddresses()
        }

        // The empty-state button navigates through the nav graph action to the dashboard order
        // destination.
        val cta = EmptyStateView.CtaData(
            getString(R.string.no_saved_address_cta),
            {
                val navController = findNavController()
                navController.navigate(
                    ManageDeliveryAddressesDirections.actionNavManageDeliveryAddressesToNavDashboardOrder()
                )
            }
        )

        binding.emptyState.setPrimaryCta(cta)
    }

    private fun showDeleteConfirmation(deliveryAddress: DeliveryAddress) {
        val args = ToolkitDialog.Arguments(
            titleText = getString(R.string.message_confirmation_address_header),
            messageText = getString(R.string.message_confirmation_address_message),
            primaryCtaText = getString(R.string.message_confirmation_address_confirm),
            secondaryCtaText = getString(R.string.message_confirmation_address_cancel)
        )

        // The secondary action dismisses the dialog it is given. The primary action only calls
        // deleteAddress, and its loading state and result come back through the observers set up
        // in observeViewModel.
        val actions = ToolkitDialog.Actions(
            onPrimaryCtaClick = {
                viewModel.deleteAddress(deliveryAddress)
            },
            onSecondaryCtaClick = { it.dismiss() }
        )

        ToolkitDialog.showWithActions(childFragmentManager, args, actions)
    }


    fun showLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun showError(throwable: Throwable) {
        // throwable.message can be null for exceptions created without a message.
        AppUtils.showMessage(requireActivity(), throwable.message)
    }
}
