package basket.navigation

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

/**
 * Receives remove, decrement and increment requests for one basket product.
 */
interface BasketViewListener {
    fun onRemove(basketProduct: BasketProduct)
    fun onDecrement(basketProduct: BasketProduct)
    fun onIncrement(basketProduct: BasketProduct)
}
