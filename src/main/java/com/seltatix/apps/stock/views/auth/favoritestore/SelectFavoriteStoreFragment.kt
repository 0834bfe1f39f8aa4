/*
 * Sets up the shared store-search screen for picking one store: a nationwide search page, no tab
 * row, and a StoreListActions presenter. Choosing a store or opening its details is passed up to a
 * SelectStoreHost ancestor, which ends the flow. Favorite toggles go to viewModel instead.
 */
package com.seltatix.apps.stock.views.auth.favoritestore

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import androidx.navigation.fragment.findNavController
import app.common.findHost
import app.location2.LocationSearchSetup
import app.location2.PageName
import app.location2.PagesSetup
import app.location2.SearchMode
import app.map.StoreListener
import app.store.ui.NoStoresViewBinder
import app.store.ui.StoreListActions
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.feature.location.search.LocationSearchFragment
import com.zipscene.mobile.sns.R

class SelectFavoriteStoreFragment : FavoriteStoreFragmentBase() {
    /**
     * Built lazily because its lambdas call requireContext and findNavController, which need the
     * fragment to be attached. Selecting a store and opening its details both end in the same host
     * callback.
     */
    private val presenter by lazy {
        StoreListActions(
            requireContext = { requireContext() },
            requireNavController = { findNavController() },
            requireActivity = { requireActivity() },
            onStoreSelectedListener = { store, _ -> notifyStoreSelected(store) },
            onMakeFavorite = { store, isFavorite ->
                if (isFavorite) viewModel.favoriteStore(store) else viewModel.unfavoriteStore(store)
            },
            onOpenStoreDetails = { notifyStoreSelected(it) },
            onStartOrderListener = { selectFirstTab() }
        )
    }

    override fun createInitialState(): PagesSetup = PagesSetup(LocationSearchFragment.nationwidePage)

    override val pagesProvider: LocationSearchSetup get() = LocationSearchSetup(SearchMode.DefaultMode,true)

    override val emptyStateRenderer get() = NoStoresViewBinder(requireActivity()) { requestLocationPermission() }

    override fun getPageTitle(pageName: PageName, multiplePagesVisible: Boolean) = getString(R.string.store_nearby_locations_single_page_title)

    override val mapPresenter: StoreListener get() = presenter
    private fun notifyStoreSelected(store: Store) {
        // Throws IllegalStateException if no SelectStoreHost is found, so this fragment must sit
        // under a host such as SelectFavoriteStoreActivity.
        val host = findHost(SelectStoreHost::class.java) ?: error("SelectStoreHost as parent required.")
        host.onStoreSelected(store)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the tab row after the base view is built, since this screen shows a single page.
        view.findViewById<View>(R.id.tabLayoutContainer).visibility = View.GONE
    }

    override fun onSearchThisAreaClicked() {
        super.onSearchThisAreaClicked()
        AnalyticsTracker.shared.trackMapInteraction()
    }
}
