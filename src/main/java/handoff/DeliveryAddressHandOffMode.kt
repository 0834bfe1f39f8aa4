package handoff

import app.delivery2.FulfillmentMode
import app.model.store.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.Store

/** Delivery hand-off: [store] delivers to [deliveryAddress] with [deliveryMode] (DELIVERY or DISPATCH). */
data class DeliveryAddressHandOffMode(
    override val store: Store,
    val deliveryAddress: DeliveryAddress,
    val deliveryMode: FulfillmentMode
) : HandOffData
