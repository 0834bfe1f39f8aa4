/*
 * Bundles a basket with its loyalty rewards, recommendations, tip choice and checkout flags, and
 * adds shortcuts for the basket's delivery mode type and store.
 */
package app.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

data class BasketData(
    val basket: Basket,
    val appliedReward: LoyaltyReward? = null,
    val rewards: List<LoyaltyReward> = emptyList(),
    val recommendations: List<Product> = emptyList(),
    val tipData: TipData? = null,
    val canProceedToCheckout: Boolean = false,
    val canSubmitOrder: Boolean = false
) {
    /**
     * This is read from the basket on each access, so a copy holding a different basket reports
     * that basket's mode.
     */
    val deliveryMode: DeliveryMode
        get() = this.basket.deliveryMode.deliveryModeType

    val store: Store
        get() = this.basket.store
}
