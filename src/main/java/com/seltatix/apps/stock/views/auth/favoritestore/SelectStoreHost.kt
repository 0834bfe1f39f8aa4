/*
 * Lets the store-selection fragment hand the chosen Store to its container.
 */
package com.seltatix.apps.stock.views.auth.favoritestore

import com.seltatix.DrabeLioCoreSDK.Models.Store

interface SelectStoreHost {
    fun onStoreSelected(store: Store)
}
