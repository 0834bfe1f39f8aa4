/*
 * Pairs a FulfillmentMode with whether it is available. The private constructor forces use of the
 * two factories, so isOpen is true exactly when storeSchedule is non-null.
 */
package com.seltatix.apps.stock.views.store.detail

import app.delivery2.FulfillmentMode
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule

class DeliveryOption private constructor(
    val deliveryMode: FulfillmentMode,
    val isOpen: Boolean,
    val storeSchedule: StoreSchedule?
) {
    companion object {
        fun createClosed(deliveryMode: FulfillmentMode) = DeliveryOption(
            deliveryMode = deliveryMode,
            isOpen = false,
            storeSchedule = null
        )

        fun createOpen(storeSchedule: StoreSchedule, deliveryMode: FulfillmentMode) = DeliveryOption(
            deliveryMode = deliveryMode,
            isOpen = true,
            storeSchedule = storeSchedule
        )
    }
}
