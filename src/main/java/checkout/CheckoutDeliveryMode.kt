package checkout

import app.delivery2.FulfillmentMode

/**
 * A basket's or order's delivery mode: `val` is the API's mode value (e.g. "pickup", "dinein"),
 * deliveryModeType the app's FulfillmentMode for it.
 */
enum class CheckoutDeliveryMode(@JvmField val `val`: String, val deliveryModeType: FulfillmentMode) {
    Pickup("pickup", FulfillmentMode.PICKUP),
    Curbside("curbside", FulfillmentMode.CURBSIDE),
    DriveThru("drivethru", FulfillmentMode.DRIVE_THRU),
    DineIn("dinein", FulfillmentMode.DINEIN),
    Delivery("delivery", FulfillmentMode.DELIVERY),
    Dispatch("dispatch", FulfillmentMode.DISPATCH),
    Unknown("", FulfillmentMode.UNKNOWN);

    companion object {
        /** The mode whose `val` equals value, ignoring case; Unknown for null or anything else. */
        @JvmStatic
        fun fromString(value: String?): CheckoutDeliveryMode =
            values().firstOrNull { it != Unknown && it.`val`.equals(value, ignoreCase = true) } ?: Unknown
    }
}
