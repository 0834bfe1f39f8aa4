package app.store

import checkout.CheckoutDeliveryMode
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.drabelio.core.api.DeliveryMode

/**
 * The store's loaded schedule for a hand-off mode: schedules are kept under the mode's
 * [CheckoutDeliveryMode] value ("pickup", "curbside", ...). Null when the mode is null or unknown,
 * or no schedule was loaded for it.
 */
fun Store.getStoreSchedule(deliveryMode: DeliveryMode?): StoreSchedule? {
    val key = CheckoutDeliveryMode.values().firstOrNull { it != CheckoutDeliveryMode.Unknown && it.deliveryModeType == deliveryMode }
        ?: return null
    return getStoreSchedule(key.`val`)
}
