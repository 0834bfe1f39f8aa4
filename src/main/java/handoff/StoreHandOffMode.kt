package handoff

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

/** Take-out hand-off: pick up at [store] with the given pickup-type [deliveryMode]. */
data class StoreHandOffMode(
    override val store: Store,
    val deliveryMode: DeliveryMode
) : HandOffData
