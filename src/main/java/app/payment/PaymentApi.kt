package app.payment

import responses.PaymentResponse
import responses.VaultedCardsResponse
import sk.b_2
import sk.f_2
import sk.i_2
import sk.k_2
import sk.s_2

/**
 * Every fetch returns a nullable response, so callers must handle null. Card calls pass the token
 * as the Galberia_Token header.
 */
interface PaymentApi {
    @f_2("hosted-payment/guestCheckout")
    @k_2("Cache-Control: no-cache")
    suspend fun getGuestCheckout(): PaymentResponse?

    @f_2("vaulted-cards")
    @k_2("Cache-Control: no-cache")
    suspend fun getVaultedCards(
        @i_2("Galberia_Token") galberiaToken: String,
    ): VaultedCardsResponse?

    @f_2("hosted-payment/{pageType}")
    @k_2("Cache-Control: no-cache")
    suspend fun getPaymentPage(
        @s_2("pageType") pageType: String,
        @i_2("Galberia_Token") galberiaToken: String,
    ): PaymentResponse?

    @b_2("vaulted-cards/{cardToken}")
    suspend fun deleteVaultedCard(
        @i_2("Galberia_Token") galberiaToken: String,
        @s_2("cardToken") cardToken: String,
    )
}
