/*
 * Models each basket edit as a value, and applyTo turns that value into the matching call on a
 * BasketManager.
 */
package basket.navigation

import app.core.BasketManager
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product

sealed class BasketAction: BasketEvent {
    data class Add(val product: Product, val isCrossSellAdd: Boolean): BasketAction()
    data class Remove(val basketProduct: BasketProduct): BasketAction()
    data class Increment(val basketProduct: BasketProduct): BasketAction()
    data class Decrement(val basketProduct: BasketProduct): BasketAction()
    data class UpdateQuantity(val basketProduct: BasketProduct, val quantity: Int): BasketAction()

    /**
     * Makes the change on the current basket. Add puts one of the product in without modifiers;
     * Decrement removes the product instead of going below one.
     */
    fun applyTo(basketManager: BasketManager) {
        when (this) {
            is Add -> basketManager.addProduct(product, 1, emptyList(), "")
            is Remove -> basketManager.removeProducts(listOf(basketProduct))
            is Increment -> basketManager.updateQuantity(basketProduct, basketProduct.quantity + 1)
            is Decrement -> if (basketProduct.quantity > 1) {
                basketManager.updateQuantity(basketProduct, basketProduct.quantity - 1)
            } else {
                basketManager.removeProducts(listOf(basketProduct))
            }
            is UpdateQuantity -> basketManager.updateQuantity(basketProduct, quantity)
        }
    }
}
