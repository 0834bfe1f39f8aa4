/*
 * Maps a DeliveryMode to a CheckoutDeliveryMode by comparing it with each FulfillmentMode constant
 * in turn.
 */
package app.util

import checkout.CheckoutDeliveryMode
import app.delivery2.FulfillmentMode
import com.seltatix.drabelio.core.api.DeliveryMode

fun DeliveryMode.toDeliveryCategory(): CheckoutDeliveryMode =
        when {
            this == FulfillmentMode.DELIVERY -> CheckoutDeliveryMode.Delivery
            this == FulfillmentMode.CURBSIDE -> CheckoutDeliveryMode.Curbside
            this == FulfillmentMode.DISPATCH -> CheckoutDeliveryMode.Dispatch
            this == FulfillmentMode.DRIVE_THRU -> CheckoutDeliveryMode.DriveThru
            this == FulfillmentMode.PICKUP -> CheckoutDeliveryMode.Pickup
            this == FulfillmentMode.DINEIN -> CheckoutDeliveryMode.DineIn
            // Unknown and any value that matches none of the listed constants both give
            // CheckoutDeliveryMode.Unknown, so the result is never null.
            this == FulfillmentMode.UNKNOWN -> CheckoutDeliveryMode.Unknown
            else -> CheckoutDeliveryMode.Unknown
        }
