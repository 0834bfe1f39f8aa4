/*
 * Extension functions that turn a Basket, or the checkout BasketData, into display values: the
 * order summary, total lines, ready-time texts, addresses, the tip model and custom-field checks.
 * Times are basket strings in the yyyyMMdd HH:mm form, wrapped in ReadyTime with rounded lead
 * minutes. scheduledTime prefers timeWanted and falls back to earliestReadyTime, and the text
 * helpers branch on isAsapOrder. Addresses come from the basket's delivery address for delivery
 * modes and from the store otherwise.
 */
package app.common

import android.content.res.Resources
import app.checkout.AbsoluteTipData
import app.checkout.BasketData
import app.checkout.PercentTipData

import app.orderTotals.OrderTotalItem
import app.orderdetails.SimpleOrderDetailsData
import com.seltatix.DrabeLioCoreSDK.Models.Address
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.apps.stock.views.order.checkout.TipBasketModel
import com.zipscene.mobile.sns.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Shared by scheduledTime and earliestReadyTime. LocalDateTime.parse throws DateTimeParseException
 * for any string that is not an eight-digit date, a space and a 24-hour time.
 */
private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
private val defaultLeadMinutes = TimeUnit.HOURS.toMinutes(2L)

fun Basket.buildOrderSummary(resources: Resources): SimpleOrderDetailsData {
    val deliveryModeType = deliveryMode.deliveryModeType
    return SimpleOrderDetailsData(
        deliveryMode = deliveryModeType,
        storeName = store.name,
        address = orderAddress(),
        orderTime = deliveryTimeText(resources)
    )
}

/**
 * Lines come out in a fixed order: subtotal, each fee, delivery, tip, tax, rewards discount and
 * promo discount. Discounts are negated so they show as deductions in the discount color. Any line
 * whose value is exactly 0.0 is dropped, so a basket with no tip has no tip row.
 */
fun Basket.buildTotalLines(): List<OrderTotalItem> {
    val feeItems = listOf(OrderTotalItem.WithResourceName(subtotal, R.string.order_total_subtotal)) +
            fees.map { OrderTotalItem.WithStringName(it.amount, it.description) }
    val deliveryTip = listOf(
        OrderTotalItem.WithResourceName(deliveryFee, R.string.order_total_delivery),
        OrderTotalItem.WithResourceName(tip, R.string.order_total_tip),
        OrderTotalItem.WithResourceName(salesTax, R.string.order_total_tax),
        OrderTotalItem.WithResourceName(
            -discount,
            R.string.order_total_my_rewards,
            R.color.order_total_discount_price
        ),
        OrderTotalItem.WithResourceName(
            -couponDiscount,
            R.string.order_total_promo_code,
            R.color.order_total_discount_price
        )
    )
    val totalItems = feeItems + deliveryTip

    return totalItems.filter { it.value != 0.0 }
}

/**
 * A null timeWanted or the literal text "null" falls back to earliestReadyTime, which applies the
 * same rule; the result is null only when neither holds a time.
 */
fun Basket.scheduledTime(): ReadyTime? =
    timeWanted?.takeUnless { it == "null" }
        ?.let { date ->
            val time = LocalDateTime.parse(date, dateTimeFormatter)
            // roundToLong rounds to the nearest whole minute with halves going up, so a
            // 12.5-minute lead becomes 13.
            val roundLeadTime = leadEstimateTimeInMins.roundToLong()
            ReadyTime(readyTime = time, estimateTimeInMin = roundLeadTime)
        }
        ?: earliestReadyTime()

fun Basket.earliestReadyTime(): ReadyTime? = earliestReadyTime
    ?.takeUnless { it == "null" }
    ?.let { date ->
        val time = LocalDateTime.parse(date, dateTimeFormatter)
        val roundLeadTime = leadEstimateTimeInMins.roundToLong()
        ReadyTime(readyTime = time, estimateTimeInMin = roundLeadTime)
    }

private fun isToday(date: LocalDateTime): Boolean = date.toLocalDate() == LocalDate.now()

private fun isTomorrow(date: LocalDateTime): Boolean =
    date.toLocalDate() == LocalDate.now().plusDays(1)

private fun formatTime(readyTime: LocalDateTime, pattern: String): String =
    readyTime.format(DateTimeFormatter.ofPattern(pattern))

fun Basket.readyInMinutesText(resources: Resources): String {
    val readyTime = scheduledTime() ?: return ""
    val time = readyTime.readyTime
    val readyLeadTime = readyTime.estimateTimeInMin
    // The upper bound of the shown range is five minutes past the lead time, so a 20-minute lead
    // gives 20 and 25 as the format arguments.
    val delayedCookTime = readyLeadTime + 5

    return if (isAsapOrder) {
        resources.getString(
            R.string.order_ready_in_minutes_duration, readyLeadTime, delayedCookTime
        )
    } else {
        resources.getString(
            R.string.order_ready_scheduled_time, formatTime(time, "h:mm a")
        )
    }
}

fun Basket.checkoutReadyText(resources: Resources): String {
    val readyTime = scheduledTime() ?: return ""
    val time = readyTime.readyTime
    val readyLeadTime = readyTime.estimateTimeInMin
    val delayedCookTime = readyLeadTime + 5

    return if (isAsapOrder) {
        resources.getString(
            R.string.checkout_success_order_ready_in_minutes_duration,
            readyLeadTime,
            delayedCookTime
        )
    } else {
        // Scheduled orders return only the clock time, such as 6:30 PM, with no surrounding string
        // resource.
        formatTime(time, "h:mm a")
    }
}

fun Basket.deliveryTimeLabel(resources: Resources): String {
    val readyTime = scheduledTime() ?: return ""
    val time = readyTime.readyTime
    return if (isAsapOrder) {
        resources.getString(R.string.basket_delivery_time_asap)
    } else {
        // Today and tomorrow are judged against LocalDate.now() in the device's default zone;
        // later days show as month/day.
        when {
            isToday(time) -> resources.getString(R.string.order_ready_today_day_name)
            isTomorrow(time) -> resources.getString(R.string.order_ready_tomorrow_day_name)
            else -> formatTime(time, "MM/dd")
        }
    }
}

/**
 * Unlike scheduledTime, this parses timeWanted itself through DateUtils and yields an empty string
 * when parsing gives null; otherwise the ASAP label is shown.
 */
fun Basket.deliveryTimeText(resources: Resources): String =
    if (timeWanted.isNotEmptyOrNull()) {
        (DateUtils.parseDate(
            timeWanted,
            "yyyyMMdd HH:mm"
        )?.let { date -> DateUtils.formatDate(date, "h:mm aaa") } ?: "")
    } else {
        // ASAP
        resources.getString(R.string.basket_delivery_time_asap)
    }

fun Basket.orderAddress(): Address {
    val deliveryType = deliveryMode.deliveryModeType
    // For delivery, building and street are joined with a space after empty parts are dropped, so
    // an empty building leaves just the street; the remaining Address fields are passed as empty
    // strings.
    val address = if (deliveryType.isDeliveryType()) {
        Address(
            listOf(deliveryAddress.building, deliveryAddress.streetAddress).filter { it.isNotEmpty() }
                .joinToString(" "),
            "",
            deliveryAddress.city,
            "",
            deliveryAddress.zipCode,
            ""
        )
    } else {
        store.address
    }

    return address
}

fun Basket.deliveryAddress(): String {
    val address = orderAddress()

    // Gives street, city, state and zip on one line, using whatever orderAddress filled in for
    // each field.
    return "${address.street}, ${address.city}, ${address.state} ${address.zipCode}"
}

fun Basket.deliveryAddressLine(): String {
    val deliveryType = deliveryMode.deliveryModeType
    val isDelivery = deliveryType.isDeliveryType()
    val address = if (isDelivery) {
        Address(deliveryAddress.streetAddress, "", deliveryAddress.city, "", deliveryAddress.zipCode, "")
    } else {
        store.address
    }
    val addressText = "${address.street}, ${address.city}, ${address.state} ${address.zipCode}"

    // Delivery addresses carry the building on a second line rather than inside the street text,
    // unlike orderAddress.
    return if (isDelivery) "$addressText\n${deliveryAddress.building}" else addressText
}

fun Basket.grandTotalWithTip(): Double = total + tip

fun Basket.findCustomFieldValue(key: String): String? {
    // The first field whose label equals the key wins; a null list or no match yields null.
    return customFields?.firstOrNull { it.label == key }?.value
}

fun Basket.hasCarDetails(): Boolean {
    val carMake = findCustomFieldValue("Car Make")
    val parkerPlace = findCustomFieldValue("Stall #")
    val carColor = findCustomFieldValue("Car Color")
    // All three fields must be present and non-blank; one missing or whitespace-only value makes
    // this false.
    return !carMake.isNullOrBlank() && !parkerPlace.isNullOrBlank() && !carColor.isNullOrBlank()
}

fun Basket.hasVehicleDetails(): Boolean {
    val vehicleMake = findCustomFieldValue("Vehicle Make")
    val vehicleModel = findCustomFieldValue("Vehicle Model")
    val vehicleColor = findCustomFieldValue("Vehicle Color")
    return !vehicleMake.isNullOrBlank() && !vehicleModel.isNullOrBlank() && !vehicleColor.isNullOrBlank()
}

fun BasketData.buildTipInfo(): TipBasketModel {
    val tipData = tipData
    val basket = basket
    val isDelivery = deliveryMode.isDeliveryType()
    return when (tipData) {
        // With no tip chosen yet, the tip defaults to 15 percent; an absolute tip reports a
        // percent of 0.0 with its fixed amount.
        null -> TipBasketModel(15.0, basket.calculateTip(15.0), basket.subtotal, isDelivery)
        is AbsoluteTipData -> TipBasketModel(0.0, tipData.amount, basket.subtotal, isDelivery)
        is PercentTipData -> TipBasketModel(
            tipData.percent.toDouble(),
            basket.calculateTip(tipData.percent.toDouble()),
            basket.subtotal,
            isDelivery
        )
    }
}

fun Basket.hasAppliedReward(loyaltyReward: LoyaltyReward): Boolean {
    // Rewards match by reference (the basket's applied rewards carry no externalReference); null
    // appliedRewards yields false.
    return appliedRewards?.any { loyaltyReward.reference == it.reference } ?: false
}
