package checkout

import app.delivery2.FulfillmentMode
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

/**
 * Whether the location trip for this order shows its own notification: when the customer comes
 * to the store to collect it (pickup and curbside), not when it is delivered.
 */
fun RecentOrder.needsTripNotification(): Boolean =
    when (CheckoutDeliveryMode.fromString(deliveryMode).deliveryModeType) {
        FulfillmentMode.PICKUP, FulfillmentMode.CURBSIDE -> true
        else -> false
    }
