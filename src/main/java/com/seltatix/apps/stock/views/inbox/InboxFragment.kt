/*
 * Shows inbox messages from AppLoyaltyViewModel in a vertical list. onCreate asks the view model
 * to remove blank offers and registers the dashboard config helper for the title, back icon and
 * hidden bottom bar. onCreateView inflates the binding and builds the adapter. onViewCreated then
 * observes details and loading with the view lifecycle owner. This order matters because the
 * observers read the adapter, which must already exist.
 */
package com.seltatix.apps.stock.views.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dagger.hilt.android.AndroidEntryPoint
import dashboard.dashboardConfig
import ui.binding.InboxBinding
import app.util4.setLoading

@AndroidEntryPoint
class InboxFragment : HiltInboxFragment(), MessageViewHolder.Callback {

    /**
     * viewModels scopes the instance to this fragment, so it survives configuration changes but
     * not leaving the fragment.
     */
    private val viewModel by viewModels<AppLoyaltyViewModel>()
    private lateinit var adapter: InboxMessageAdapter
    private lateinit var binding: InboxBinding

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The fragment serves as the holder callback, and each message the lambda receives is
        // passed to viewModel.sendMessage.
        adapter = InboxMessageAdapter(this@InboxFragment){
            viewModel.sendMessage(it)
        }

        binding.recyclerView.adapter = adapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.removeBlankOffers(true)

        // configure dashboard
        val configHelper = DashboardConfigFragmentHelper(
            fragment = this,
            dashboardConfig = dashboardConfig {
                setTitle(getString(R.string.drawer_menu_inbox))
                setBackNavIcon()
                setHasBottomBar(false)
            }
        )
        lifecycle.addObserver(configHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InboxBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.details.observe(viewLifecycleOwner){
            // A null details value or null messages becomes an empty list, which the adapter shows
            // as a single empty-state row.
            adapter.submitMessages(it.get()?.messages ?: emptyList())
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // The loading flag is forwarded to the activity-wide loading indicator through
            // setLoading.
            requireActivity().setLoading(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
