/*
 * View contract the basket presenter calls for navigation and cancel confirmation.
 */
package checkout.cancel

interface BasketView {
    fun goHome()

    fun showCancelOrderDialog(cancelOrderAction: () -> Unit)

    fun isOnMenuOrBasket(): Boolean
}
