/*
 * Derives display and state values from a RecentOrder: time spans from its placed and ready
 * timestamps, address text and store details chosen by fulfillment mode, and finished or canceled
 * flags from its status string. Most functions first turn the raw delivery mode into a
 * CheckoutDeliveryMode and branch on its FulfillmentMode. Delivery and dispatch take the
 * customer's address, and other modes take the store. Status checks ignore case.
 */
package orders.recent

import android.location.Location
import android.text.TextUtils

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

import app.delivery2.FulfillmentMode
import checkout.CheckoutDeliveryMode

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Both readyTime and timePlaced must match this pattern of date digits, a space and a 24-hour
 * time, or LocalDateTime.parse throws DateTimeParseException.
 */
private val timeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")



/**
 * The lower bound is the whole minutes from placed to ready time, truncated. For example, placed
 * 12:00, ready 12:25 and a size of 10 give (25, 35). A ready time before the placed time gives a
 * negative start.
 */
fun RecentOrder.minutesRange(durationRangeSize: Int): Pair<Int, Int> {
    val readyDateTime = parseReadyTime()
    val minutesFromUntilTime = parsePlacedTime().until(readyDateTime, ChronoUnit.MINUTES).toInt()
    return Pair(minutesFromUntilTime, minutesFromUntilTime + durationRangeSize)
}

/**
 * Delivery joins its non-empty address parts with joinToString's default ", ". Other modes use the
 * store's street, city, state and zip, or "" when store is null.
 */
fun RecentOrder.addressSummary(): String {
    return when (CheckoutDeliveryMode.fromString(deliveryMode).deliveryModeType) {
        FulfillmentMode.DELIVERY,
        FulfillmentMode.DISPATCH -> {
            val deliveryAddress = deliveryAddress
            listOf(
                deliveryAddress.building,
                deliveryAddress.streetAddress,
                deliveryAddress.city,
                deliveryAddress.zipCode
            ).filter { it.isNotEmpty() }.joinToString()
        }
        else -> {
            store?.let {
                listOf(it.address.street, it.address.city, it.address.state, it.address.zip)
                    .filterNot { entry -> TextUtils.isEmpty(entry) }
                    .joinToString(", ")
            } ?: ""
        }
    }
}

fun RecentOrder.fullAddress(): String {
    return when (CheckoutDeliveryMode.fromString(deliveryMode).deliveryModeType) {
        FulfillmentMode.DELIVERY,
        FulfillmentMode.DISPATCH -> {
            val deliveryAddress = deliveryAddress
            // Puts building alone on a second line after the joined street, city and zip, so an
            // empty building leaves a trailing newline.
            StringBuilder()
                .append(listOf(
                    deliveryAddress.streetAddress,
                    deliveryAddress.city,
                    deliveryAddress.zipCode
                ).filter { it.isNotEmpty() }.joinToString())
                .append('\n')
                .append(deliveryAddress.building)
                .toString()
        }
        else -> {
            store?.let {
                listOf(it.address.street, it.address.city, it.address.state, it.address.zip)
                    .filterNot { entry -> TextUtils.isEmpty(entry) }
                    .joinToString(", ")
            } ?: ""
        }
    }
}

fun RecentOrder.location(): Location? {
    return when (CheckoutDeliveryMode.fromString(deliveryMode).deliveryModeType) {
        FulfillmentMode.DELIVERY,
        FulfillmentMode.DISPATCH -> {
            null
        }
        else -> store.location
    }
}

fun RecentOrder.storeName(): String {
    return when (CheckoutDeliveryMode.fromString(deliveryMode).deliveryModeType) {
        FulfillmentMode.DELIVERY,
        FulfillmentMode.DISPATCH -> ""
        else -> store.name
    }
}

fun RecentOrder.status(): String {
    return status
}

fun RecentOrder.parseReadyTime(): LocalDateTime {
    return LocalDateTime.parse(readyTime, timeFormatter)
}

fun RecentOrder.timeMode(): TimeMode {
    return TimeMode.fromRawValue(timeMode)
}

fun RecentOrder.parsePlacedTime(): LocalDateTime {
    return LocalDateTime.parse(timePlaced, timeFormatter)
}

fun RecentOrder.isAsap(): Boolean {
    return timeMode() == TimeMode.ASAP
}

fun RecentOrder.isCanceled(): Boolean {
    return status().isCanceledStatus()
}

fun String.isCanceledStatus(): Boolean {
    return equals("canceled", true)
}

fun RecentOrder.isFinished(): Boolean {
    // Pickup-style modes finish only on "completed", while delivery and dispatch also finish on
    // "delivered". Any other mode throws IllegalStateException.
    return when (val deliveryModeType = CheckoutDeliveryMode.fromString(getDeliveryMode()).deliveryModeType) {
        FulfillmentMode.PICKUP,
        FulfillmentMode.CURBSIDE,
        FulfillmentMode.DINEIN,
        FulfillmentMode.DRIVE_THRU -> {
            status().isCompletedStatus()
        }
        FulfillmentMode.DELIVERY,
        FulfillmentMode.DISPATCH -> {
            status().isCompletedStatus() || status().isDeliveredStatus()
        }
        else -> error("Unknown mode = $deliveryModeType")
    }
}

fun RecentOrder.isFinishedOrCanceled(): Boolean {
    return isFinished() || isCanceled()
}

fun String.isCompletedStatus(): Boolean {
    return equals("completed", true)
}

fun String.isDeliveredStatus(): Boolean {
    return equals("delivered", true)
}

fun RecentOrder.isDeliveryMode(): Boolean {
    return with(CheckoutDeliveryMode.fromString(getDeliveryMode())) {
        // Compares the parsed mode object itself rather than its FulfillmentMode.
        this == CheckoutDeliveryMode.Delivery || this == CheckoutDeliveryMode.Dispatch
    }
}

fun RecentOrder.deliveryMode(): CheckoutDeliveryMode {
    return CheckoutDeliveryMode.fromString(getDeliveryMode())
}
