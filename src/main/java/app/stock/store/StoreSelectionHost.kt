/*
 * Lets a parent receive the chosen store and supply the current search mode.
 */
package app.stock.store

import app.location2.SearchMode
import com.seltatix.DrabeLioCoreSDK.Models.Store

interface StoreSelectionHost {
    fun onStoreSelected(store: Store)

    val selectedLocation: SearchMode
}
