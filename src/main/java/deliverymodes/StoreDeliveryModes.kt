/*
 * Lists the handoff modes a store offers, read from its support flags, in one fixed order and
 * typed as DeliveryMode.
 */
package deliverymodes

import app.delivery2.FulfillmentMode
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

/** The handoff modes a store supports, from its support flags (pickup first). */
object StoreDeliveryModes {
    /**
     * listOfNotNull drops each mode whose flag is false, so the order never changes: a store with
     * only curbside and delivery gives [CURBSIDE, DELIVERY], and one with no flags gives an empty
     * list.
     */
    fun deliveryModesOf(store: Store): List<DeliveryMode> = listOfNotNull(
        FulfillmentMode.PICKUP.takeIf { store.isSupportsPickup },
        FulfillmentMode.CURBSIDE.takeIf { store.isSupportsCurbside },
        FulfillmentMode.DRIVE_THRU.takeIf { store.isSupportDriveThru },
        FulfillmentMode.DINEIN.takeIf { store.isSupportsDineIn },
        FulfillmentMode.DELIVERY.takeIf { store.isSupportsDelivery },
        FulfillmentMode.DISPATCH.takeIf { store.isSupportsDispatch },
    )
}
