package com.seltatix.apps.stock.views.order.recent

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import org.parceler.Parcel

/**
 * Wraps a [RecentOrder] with its delivery status (for delivery-mode orders).
 */
@Parcel
data class RecentOrderWrapper(
    val recentOrder: RecentOrder,
    val deliveryStatus: DeliveryStatus?,
    /**
     * True when this order is the most recent curbside order.
     */
    val isLastCurbsideOrder: Boolean = false
)
