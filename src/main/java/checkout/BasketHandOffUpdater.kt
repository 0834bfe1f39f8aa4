/*
 * Applies new hand-off settings to a basket. It first moves the basket to another store when the
 * store id differs, then sets the take-out or delivery mode through two setup helpers that share
 * the same basket service. The result is the basket last returned by the service.
 */
package checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.drabelio.common.ChainedException
import checkout.CheckoutDeliveryMode
import handoff.DeliveryAddressHandOffMode
import handoff.HandOffData
import handoff.StoreHandOffMode
import app.order2.BasketService

class BasketHandOffUpdater(
    private val checkoutRepository: BasketService
) {
    private val deliveryUpdater = DeliveryBasketSetup(checkoutRepository)

    private val takeOutUpdater = TakeOutBasketSetup(checkoutRepository)

    @Throws(BasketTransferException::class)
    fun applyHandOff(basket: Basket, newHandOffData: HandOffData, ignoreTransferIssues: Boolean): Basket {
        var basket = basket

        val newStoreId = newHandOffData.store.id
        val storeIsChanging = basket.store.id != newStoreId

        if (storeIsChanging) {
            val oldStore = basket.store
            if (basket.deliveryAddress != null) {
                basket = checkoutRepository.setDeliveryMode(basket, CheckoutDeliveryMode.Pickup)
            }

            try {
                val transfer = checkoutRepository.createTransfer(basket, newHandOffData.store)
                // BasketTransferException extends Throwable, not Exception, so it passes the catch
                // below unwrapped, and callers can read which items stayed behind.
                if (!ignoreTransferIssues && transfer.itemsNotTransferred.isNotEmpty()) {
                    throw BasketTransferException(transfer)
                }
                basket = transfer.basket
            } catch (e: Exception) {
                // Other failures put the old store back on the basket object and are rethrown
                // wrapped in ChainedException.
                basket.store = oldStore
                throw ChainedException(e.message, e)
            }
        }

        when (newHandOffData) {
            is StoreHandOffMode -> {
                // Take-out calls the service only when the mode type differs, while delivery
                // always reruns its setup.
                if (basket.getDeliveryMode().deliveryModeType != newHandOffData.deliveryMode)
                    basket = takeOutUpdater.setupTakeOutBasket(basket, newHandOffData)
            }
            is DeliveryAddressHandOffMode ->
                basket = deliveryUpdater.setupDeliveryBasket(basket, newHandOffData)
        }
        return basket
    }
}
