package com.seltatix.apps.stock.views.order.recent

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import orders.recent.deliveryMode
import orders.recent.isFinishedOrCanceled
import checkout.CheckoutDeliveryMode

/**
 *  Returns the first active curbside order in the list.
 */

fun List<RecentOrder>.firstCurbsideOrder(): RecentOrder? =
    firstOrNull { order ->
        !order.isFinishedOrCanceled() &&
                order.deliveryMode() == CheckoutDeliveryMode.Curbside
    }
