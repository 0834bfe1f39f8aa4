/*
 * Lists stores on top of LocationSearchFragment and supplies its page setup, page titles,
 * empty-state view and one coordinator for user actions. Choosing a store is forwarded to the
 * nearest StoreSelectionHost. Favorite toggles go to the view model, and a third action navigates
 * to the order dashboard for that store. The search mode is read from the host on each access,
 * falling back to SearchMode.SpecialMode when no host is found.
 */
package app.stock.store

import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.common.findHost
import app.location2.ListItem
import app.location2.LocationSearchSetup
import app.location2.PageName
import app.location2.PagesSetup
import app.location2.SearchMode
import app.map.StoreListener
import app.model.store.UserProfile
import app.result.Optional
import app.store.ui.NoStoresViewBinder
import app.store.ui.StoreListActions
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.dashboard.DashboardOrderNavActions
import com.seltatix.apps.stock.views.store.StoreWrapper
import com.seltatix.drabelio.feature.location.search.LocationSearchFragment
import com.seltatix.toolkit.views.EmptyStateView
import com.zipscene.mobile.sns.R

class StoreListFragment : LocationSearchFragment() {
    companion object Factory {

        /**
         * The pager adapter in SelectStoreFragment calls this to build its CarryOut page.
         */
        fun create(): StoreListFragment {
            return StoreListFragment()
        }
    }

    /**
     * Context, nav controller and activity are passed as functions, so they are resolved when an
     * action runs rather than when the coordinator is built.
     */
    private fun createCoordinator(): StoreListener {
        val coordinator = StoreListActions(
            ::requireContext,
            { this.findNavController() },
            ::requireActivity,

            { store, _ -> notifyStoreSelected(store) },
            { store, isFavorite ->
                if (isFavorite) {
                    viewModel.favoriteStore(store)
                } else {
                    viewModel.unfavoriteStore(store)
                }
            },
            { store ->
                val direction = DashboardOrderNavActions.newBuilder().setStoreWrapper(
                    StoreWrapper.fromStore(store)
                )

                // The direction carries the store wrapped as a StoreWrapper, and navigation uses
                // this fragment's own controller.
                this.findNavController().navigate(direction)
            },
        ) { this.selectFirstTab() }
        return coordinator
    }

    private fun notifyStoreSelected(store: Store) {
        val host = findHost(StoreSelectionHost::class.java)
        // With no StoreSelectionHost found, the selection is dropped without error.
        host?.onStoreSelected(store)
    }

    /**
     * On a user change, this keeps the old setup's first page and appends topPage and bottomPage,
     * so [nationwidePage] becomes [nationwidePage, topPage, bottomPage]. first() throws if the old
     * setup has no pages.
     */
    override val viewModelReducer: (PagesSetup, Optional<UserProfile>) -> PagesSetup get() {
        return { oldState, _ ->
            // When the user changes, the pages setup is built again.
            PagesSetup(
                // The first page is kept.
                oldState.pages.first(),
                topPage,
                bottomPage,
            )
        }
    }

    /**
     * Only nationwidePage is present until the reducer above adds the other two pages.
     */
    override fun createInitialState(): PagesSetup {
        return PagesSetup(
            nationwidePage,
        )
    }

    /**
     * Lazy, so createCoordinator runs on first use and getMapPresenter returns the same instance each
     * time.
     */
    private val coordinator: StoreListener by lazy(::createCoordinator)

    /**
     * Only the Nearby title depends on how many pages are visible; Recents and Favorites always
     * use their multi-page strings.
     */
    override fun getPageTitle(page: PageName, multiplePagesVisible: Boolean): String =
        when (page) {
            PageName.Nearby -> {
                if (multiplePagesVisible) {
                    getString(R.string.store_nearby_locations_multi_page_title)
                } else {
                    getString(R.string.store_nearby_locations_single_page_title)
                }
            }
            PageName.Recents -> getString(R.string.store_recent_locations_multi_page_title)
            PageName.Favorites -> getString(R.string.store_favorite_locations_multi_page_title)
        }

    /**
     * Because this getter recomputes on each read, a change to the host's selectedLocation shows
     * up the next time the setup is read; requiresSchedule is always true.
     */
    override val pagesProvider: LocationSearchSetup get() {
        val host = findHost(StoreSelectionHost::class.java)
        val mode = host?.selectedLocation ?: SearchMode.SpecialMode
        val setup = LocationSearchSetup(screen = mode, requiresSchedule = true)
        return setup
    }

    override val mapPresenter: StoreListener get() = coordinator

    override val emptyStateRenderer: (EmptyStateView, ListItem.NoStoresViewItem, StoreListener) -> Unit get() {
        // A new binder is built on every access, and requireActivity throws if the fragment is not
        // attached.
        return NoStoresViewBinder(requireActivity(), ::requestLocationPermission)
    }

    override fun onSearchDisplayed() {
        // The base display handling runs before the analytics event is recorded.
        super.onSearchDisplayed()
        AnalyticsTracker.trackStoreSearch()
    }
}
