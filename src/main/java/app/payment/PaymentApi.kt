/*
 * Declares Retrofit suspend endpoints for hosted payment pages and saved cards. They fetch guest
 * checkout or a page by type, list vaulted cards, and delete one card by its token. Every call
 * except delete sends no-cache, and delete returns no body.
 */
package app.payment

import payment.PaymentResponse
import responses.VaultedCardsResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Every fetch returns a nullable response, so callers must handle null. Card calls pass the token
 * as the Galberia_Token header.
 */
interface PaymentApi {
    /**
     * Guest checkout takes no token. Its path equals getPaymentPage's path when pageType is
     * guestCheckout.
     */
    @GET("hosted-payment/guestCheckout")
    @Headers("Cache-Control: no-cache")
    suspend fun getGuestCheckout(): PaymentResponse?

    @GET("vaulted-cards")
    @Headers("Cache-Control: no-cache")
    suspend fun getVaultedCards(
        @Header("Galberia_Token") galberiaToken: String,
    ): VaultedCardsResponse?

    @GET("hosted-payment/{pageType}")
    @Headers("Cache-Control: no-cache")
    suspend fun getPaymentPage(
        @Path("pageType") pageType: String,
        @Header("Galberia_Token") galberiaToken: String,
    ): PaymentResponse?

    @DELETE("vaulted-cards/{cardToken}")
    suspend fun deleteVaultedCard(
        @Header("Galberia_Token") galberiaToken: String,
        @Path("cardToken") cardToken: String,
    )
}
