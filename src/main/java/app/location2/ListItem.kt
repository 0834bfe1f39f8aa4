/*
 * Two kinds of store-list row: a store with its setup and extras, or a single empty-state row that
 * carries its page and permission flag.
 */
package app.location2

import com.seltatix.DrabeLioCoreSDK.Models.Store

sealed class ListItem {
    data class StoreItem(
        val store: Store,
        val locationSearchSetup: LocationSearchSetup,
        val storeExtra: StoreExtra,
    ) : ListItem()

    data class NoStoresViewItem(
        val locationSearchSetup: LocationSearchSetup,
        val pageName: PageName,
        val isLocationPermissionGranted: Boolean,
    ) : ListItem()
}
