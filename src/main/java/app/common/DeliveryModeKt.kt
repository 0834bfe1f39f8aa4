/*
 * Maps a DeliveryMode to user-facing string resources and sorts modes into delivery-like and
 * pickup-like kinds. Every function compares the receiver by equality against FulfillmentMode
 * constants, so labels and predicates share one notion of delivery.
 */
package app.common

import android.content.res.Resources
import app.delivery2.FulfillmentMode
import com.seltatix.drabelio.core.api.DeliveryMode
import com.zipscene.mobile.sns.R

fun DeliveryMode.getDeliveryModeLabel(resources: Resources): String {
    val modeDisplayText: String
    // Checks run in order and the first match wins; any unlisted value gets the unknown label.
    if (this == FulfillmentMode.DELIVERY) {
        modeDisplayText = resources.getString(R.string.type_delivery)
    } else if (this == FulfillmentMode.DISPATCH) {
        modeDisplayText = resources.getString(R.string.type_dispatch)
    } else if (this == FulfillmentMode.PICKUP) {
        modeDisplayText = resources.getString(R.string.type_pickup)
    } else if (this == FulfillmentMode.CURBSIDE) {
        modeDisplayText = resources.getString(R.string.type_curbside)
    } else if (this == FulfillmentMode.DINEIN) {
        modeDisplayText = resources.getString(R.string.type_dinein)
    } else if (this == FulfillmentMode.DRIVE_THRU) {
        modeDisplayText = resources.getString(R.string.type_drive_through)
    } else {
        modeDisplayText = resources.getString(R.string.type_unknown)
    }
    return modeDisplayText
}

fun DeliveryMode.getOrderTimeLabel(resources: Resources): String {
    val orderTimeText: String
    // Only DELIVERY and DISPATCH get the delivery-time label; every other value, unknown ones
    // included, gets the pickup-time label.
    if (this == FulfillmentMode.DELIVERY || this == FulfillmentMode.DISPATCH) {
        orderTimeText = resources.getString(R.string.order_delivery_time)
    } else {
        orderTimeText = resources.getString(R.string.order_pickup_time)
    }
    return orderTimeText
}

fun DeliveryMode.isDeliveryType() = this == FulfillmentMode.DELIVERY || this == FulfillmentMode.DISPATCH

/**
 * A mode listed in neither predicate makes both return false.
 */
fun DeliveryMode.isPickupType() = this == FulfillmentMode.PICKUP || this == FulfillmentMode.CURBSIDE || this == FulfillmentMode.DRIVE_THRU ||this==FulfillmentMode.DINEIN
