/*
 * Sets a take-out basket's delivery mode by mapping the hand-off mode to a delivery category
 * through the basket service.
 */
package checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import handoff.StoreHandOffMode
import app.util.toDeliveryCategory
import app.order2.BasketService

class TakeOutBasketSetup(
    private val checkoutRepository: BasketService
) {
    fun setupTakeOutBasket(basket: Basket, data: StoreHandOffMode): Basket {
        return checkoutRepository.setDeliveryMode(basket, data.deliveryMode.toDeliveryCategory())
    }
}
