/*
 * Shows the loyalty reward history as a vertical list. onCreate registers a dashboard helper with
 * the title and no bottom bar. onCreateView inflates the layout and wires a HistoryAdapter into
 * the RecyclerView. onViewCreated asks AppLoyaltyViewModel to refresh, then observes its details
 * and passes each result's history to the adapter, or an empty list when there is none.
 */
package com.seltatix.apps.stock.views.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import ui.binding.FragmentAccountHistoryBinding

internal class AccountHistoryFragment : HiltAccountHistoryFragment() {
    private val viewModel: AppLoyaltyViewModel by viewModels()
    private lateinit var binding: FragmentAccountHistoryBinding
    private lateinit var adapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, createDashboardConfig {
            setTitle(getString(R.string.drawer_menu_reward_history))
            setHasBottomBar(false)
        }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountHistoryBinding.inflate(inflater, container, false)
        // The adapter is assigned here so it exists before the observer in onViewCreated calls
        // setHistory; the lateinit field would throw otherwise.
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.refreshAll()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a
        // recreated view does not pile up a second observer.
        viewModel.details.observe(viewLifecycleOwner) { result ->
            adapter.setHistory(result.get()?.history ?: emptyList())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = HistoryAdapter()
        binding.recyclerView.adapter = adapter
    }
}
