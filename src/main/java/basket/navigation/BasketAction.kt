package basket.navigation

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product

/**
 * Basket changes expressed as BasketEvent values; UpdateQuantity carries the new quantity
 * directly.
 */
sealed class BasketAction: BasketEvent {
    data class Add(val product: Product, val isCrossSellAdd: Boolean): BasketAction()
    data class Remove(val basketProduct: BasketProduct): BasketAction()
    data class Increment(val basketProduct: BasketProduct): BasketAction()
    data class Decrement(val basketProduct: BasketProduct): BasketAction()
    data class UpdateQuantity(val basketProduct: BasketProduct, val quantity: Int): BasketAction()
}
