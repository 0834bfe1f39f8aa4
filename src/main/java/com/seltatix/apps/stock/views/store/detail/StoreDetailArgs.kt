package com.seltatix.apps.stock.views.store.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.seltatix.apps.stock.views.store.StoreWrapper

/**
 * The store details screen's navigation arguments (those that NavActions.StoreDetailsAction
 * writes): the store itself, or its id or number to load it by, and whether a store is being
 * selected.
 */
data class StoreDetailArgs(
    val storeId: String = "",
    val storeNumber: String = "",
    val storeWrapper: StoreWrapper? = null,
    val isSelecting: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("storeId", storeId)
        putString("storeNumber", storeNumber)
        putParcelable("storeWrapper", storeWrapper)
        putBoolean("isSelecting", isSelecting)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreDetailArgs {
            bundle.classLoader = StoreDetailArgs::class.java.classLoader
            return StoreDetailArgs(
                storeId = bundle.getString("storeId") ?: "",
                storeNumber = bundle.getString("storeNumber") ?: "",
                storeWrapper = bundle.getParcelable("storeWrapper"),
                isSelecting = bundle.getBoolean("isSelecting", false),
            )
        }
    }
}
