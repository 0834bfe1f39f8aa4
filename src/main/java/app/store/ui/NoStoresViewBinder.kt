/*
 * Acts as a three-argument function object that binds a no-stores list item to an EmptyStateView
 * by picking the state for the item's page.
 */
package app.store.ui

import android.app.Activity
import app.location2.ListItem
import app.location2.PageName
import app.map.StoreListener
import com.seltatix.toolkit.views.EmptyStateView

class NoStoresViewBinder(
    private val activity: Activity,
    private val showLocationServicesDialog: () -> Unit
) : (EmptyStateView, ListItem.NoStoresViewItem, StoreListener) -> Unit {

    override fun invoke(
        emptyStateView: EmptyStateView,
        noStoresViewItem: ListItem.NoStoresViewItem,
        locationSearchListener: StoreListener
    ) {
        // Resets the view first because the fill functions set buttons only in some cases; a
        // signed-in favorites page, for example, sets none, so earlier buttons could remain.
        emptyStateView.hideIcon()
        emptyStateView.clearCtas()

        when (noStoresViewItem.pageName) {
            PageName.Nearby -> showNearbyState(
                emptyStateView,
                noStoresViewItem.isLocationPermissionGranted,
                showLocationServicesDialog
            )
            PageName.Favorites -> showFavoritesState(emptyStateView, activity)
            PageName.Recents -> showRecentState(emptyStateView, activity)
        }
    }
}
