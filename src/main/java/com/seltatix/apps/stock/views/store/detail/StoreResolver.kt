package com.seltatix.apps.stock.views.store.detail

import app.delivery2.FulfillmentMode
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule

// Uses the store's option for the given mode if there is one, else the option for the mode alone.
fun resolve(store: StoreSchedule?, primary: FulfillmentMode): DeliveryOption = resolveWithFallback(store, primary)

/**
 * A store-specific option takes precedence. A null store, or a store with no option for this mode,
 * falls back to the option for the mode alone.
 */
private fun resolveWithFallback(store: StoreSchedule?, primary: FulfillmentMode): DeliveryOption {
    return if (store != null) {
        DeliveryOption.createOpen(store, primary)
    } else {
       return  DeliveryOption.createClosed(primary)
    }

}
