package basket

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption

/**
 * Submits a basket as an order through the Olo extension API (app.order.submit.DrabeLioOrderPlacer),
 * with the extra request headers (push-token, Galberia_Token) and the ways it is paid.
 */
interface BasketRepository {
    suspend fun submitBasket(
        basket: Basket,
        userInfo: UserInfo,
        extraHeaders: Map<String, String>,
        vararg paymentOptions: PaymentOption
    ): RecentOrder
}
