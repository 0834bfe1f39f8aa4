package basket.navigation

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

/**
 * Receives remove, decrement, increment and edit requests for one basket product.
 */
interface BasketViewListener {
    fun onRemove(basketProduct: BasketProduct)
    fun onDecrement(basketProduct: BasketProduct)
    fun onIncrement(basketProduct: BasketProduct)
    fun onEdit(basketProduct: BasketProduct)
}
