package changestore

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import handoff.DeliveryAddressHandOffMode
import handoff.HandOffData
import handoff.StoreHandOffMode

/**
 * Whether a basket already uses a hand-off: the same store and, for a store hand-off, the same
 * delivery mode; for a delivery hand-off, the same delivery address.
 */
object BasketHandOffMatch {
    fun matches(handOffData: HandOffData, basket: Basket): Boolean {
        if (basket.store.id != handOffData.store.id) return false
        return when (handOffData) {
            is StoreHandOffMode -> basket.getDeliveryMode().deliveryModeType == handOffData.deliveryMode
            is DeliveryAddressHandOffMode -> basket.deliveryAddress == handOffData.deliveryAddress
        }
    }
}
