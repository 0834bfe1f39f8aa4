/*
 * Submits a basket through BasketRepository with a header map built from the current user's
 * Galberia_Token and the caller's headers. Unlike BasketSubmitter, it adds no push token and
 * catches nothing, so any failure from the repository reaches the caller unchanged.
 */
package app.checkout

import basket.BasketRepository
import basket.UserInfo
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption
import app.profile.ApplicationUser
import user.UserRepository

class CheckoutRequestSender(
    private val basketRepository: BasketRepository,
    private val userRepository: UserRepository,
) {
    /**
     * The Galberia_Token header is added only when the current user is an ApplicationUser whose
     * token chain is non-null; otherwise only the caller's headers are sent.
     */
    suspend fun submitWithHeaders(
        basket: Basket,
        userInfo: UserInfo,
        requestHeaders: List<Pair<String, String>>,
        paymentOptions: Array<PaymentOption>
    ): RecentOrder {
        // Holds every request header. Caller headers go in last, so they replace Galberia_Token on a
        // key clash.
        val token = mutableMapOf<String, String>().apply {
            (userRepository.getCurrentUser() as? ApplicationUser)?.galberiaToken?.token?.let { put("Galberia_Token", it) }
            for (header in requestHeaders) put(header.first, header.second)
        }
        // The payment options array is spread into the repository's vararg parameter.
        return basketRepository.submitBasket(
            basket, userInfo, token, *paymentOptions
        )
    }
}
