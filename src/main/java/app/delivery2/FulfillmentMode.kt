/*
 * Enumerates order fulfillment modes, including UNKNOWN, as library DeliveryMode values.
 */
package app.delivery2

import com.seltatix.drabelio.core.api.DeliveryMode

enum class FulfillmentMode : DeliveryMode {
    DELIVERY,
    DISPATCH,
    PICKUP,
    CURBSIDE,
    DRIVE_THRU,
    DINEIN,
    UNKNOWN
}
