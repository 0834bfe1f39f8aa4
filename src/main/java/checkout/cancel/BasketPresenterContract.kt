package checkout.cancel

/**
 * What the order host asks of the basket presenter: leave the order (with the confirmation
 * dialog when on the menu or basket) and drop the basket.
 */
interface BasketPresenterContract {
    fun clearBasket()

    fun tryCancelOrder(): Boolean
}
