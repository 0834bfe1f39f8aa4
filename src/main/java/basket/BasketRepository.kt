package basket

import app.checkout.PaymentsConfig
import app.common.AppConfig
import app.core.BasketManager
import app.core.MenuCache
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption

/**
 * Submits a basket as an order through the Olo extension API (app.order.submit.DrabeLioOrderPlacer),
 * with the extra request headers (push-token, Galberia_Token) and the ways it is paid. The basket
 * screens also ask it for upsell items and to load the saved cards before checkout; those hand on
 * to the menu cache and to app.core.BasketManager (the ordering API).
 */
interface BasketRepository {
    suspend fun submitBasket(
        basket: Basket,
        userInfo: UserInfo,
        extraHeaders: Map<String, String>,
        vararg paymentOptions: PaymentOption
    ): RecentOrder

    /**
     * Upsell items for the basket: the store menu's featured products that are not in the basket
     * yet, in menu order.
     */
    fun getRecommendations(basket: Basket, store: Store): List<Product> {
        val inBasket = basket.products.map { it.productId }.toSet()
        return MenuCache.getInstance().getProducts(store)
            .filter { it.metaDataList?.contains(AppConfig.featuredMetaData) == true }
            .filter { it.productId !in inBasket }
            .distinctBy { it.productId }
    }

    /**
     * Loads the user's saved credit cards for the current basket when the basket takes cards, so
     * the payment step has them at hand. Returns them (empty when cards are not taken or no user is
     * signed in; a failed fetch also gives none, as CreditCardLoader has it).
     */
    fun preloadBillingAccounts(paymentsConfig: PaymentsConfig): List<CreditCard> =
        if (paymentsConfig.hasCreditCardSupport && BasketManager.getInstance().basket != null && DrabeLioApplication.isSignedIn()) {
            runCatching { BasketManager.getInstance().creditCards() }.getOrElse { emptyList() }
        } else {
            emptyList()
        }
}
