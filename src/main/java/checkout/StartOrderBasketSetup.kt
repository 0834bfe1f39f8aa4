/*
 * Builds the starting basket for an order begun from the dashboard. It first gets a basket from
 * the chosen store or from a past order, then applies delivery or take-out setup for store-based
 * starts. Baskets from recent and local orders are returned as the service builds them.
 */
package checkout

import app.core.StoreCache
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.dashboard.DashboardEffect
import com.seltatix.apps.stock.views.dashboard.DashboardRequest
import com.seltatix.apps.stock.views.dashboard.StartOrderByDelivery
import com.seltatix.apps.stock.views.dashboard.StartOrderFromLocal
import com.seltatix.apps.stock.views.dashboard.StartOrderFromRecent
import app.common.loadStoreSchedules
import app.model.store.Place
import logging.Logger
import app.order2.BasketService
import user.UserRepository

class StartOrderBasketSetup(
    private val userRepository: UserRepository,
    private val checkoutRepository: BasketService,
    private val setupBasketForDeliveryInteractor: DeliveryBasketSetup,
    private val setupBasketForTakeOutInteractor: TakeOutBasketSetup,
) {
    private fun loadStoreBasket(place: Place?): Basket {
        // Signed-in users select the store through the service, while guests get a new basket. A
        // place that is not a Store makes the cast throw.
        return if (userRepository.isSignedIn()) {
            checkoutRepository.selectStore(place as Store)
        } else {
            checkoutRepository.createBasket(place as Store)
        }
    }

    private fun alertIfScheduleUnavailable(basket: Basket) {
        // Asks the store cache to load schedules when the basket's store has none; the basket
        // itself is not changed.
        if (!basket.store.isStoreScheduleAvailable()) {
            StoreCache.getInstance().loadStoreSchedules(basket.store)
        }
    }

    fun setupBasket(startOrderInfo: DashboardEffect): Basket {
        val basket = when (startOrderInfo) {
            is StartOrderByDelivery -> loadStoreBasket(startOrderInfo.handOffData.store)
            is DashboardRequest -> loadStoreBasket(startOrderInfo.handOffData.store)
            is StartOrderFromRecent -> {
                Logger.tree.debug("basket from recent order, delivery mode = ${startOrderInfo.recentOrder.deliveryMode}")
                checkoutRepository.basketFromRecent(startOrderInfo.recentOrder)
            }
            is StartOrderFromLocal -> checkoutRepository.basketFromFavorite(startOrderInfo.order)
        }

        alertIfScheduleUnavailable(basket)

        Logger.tree.debug("basket delivery mode = ${basket.deliveryMode}")
        // Delivery starts go through the delivery setup and dashboard requests through the
        // take-out setup; all other starts are returned as loaded.
        return when (startOrderInfo) {
            is StartOrderByDelivery -> setupBasketForDeliveryInteractor.setupDeliveryBasket(basket,startOrderInfo.handOffData)

            is DashboardRequest -> setupBasketForTakeOutInteractor.setupTakeOutBasket(basket,startOrderInfo.handOffData)

            else -> basket
        }
    }
}
