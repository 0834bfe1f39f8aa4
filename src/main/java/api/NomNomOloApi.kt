package api

import app.basket.BasketSubmissionResponse
import app.basket.OloOrderOptions
import app.drabelio.request.BasketSubmitSinglePaymentRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The Olo extension ("NomNom") API for order submission, on the DrabeLio host (app.olo.OloModule
 * adds "Authorization: OloKey <key>"). Its paths sit under drabelio/ on that host.
 */
interface NomNomOloApi {
    @GET("drabelio/baskets/{basketId}/orderoptions")
    suspend fun getOloOrderOptions(@Path("basketId") basketId: String): OloOrderOptions

    /** Submits the basket with one payment (or none, for pay in store); answers the placed order. */
    @POST("drabelio/baskets/{basketId}/submit")
    suspend fun submitSinglePayment(
        @Path("basketId") basketId: String,
        @HeaderMap headers: Map<String, String>,
        @Body request: BasketSubmitSinglePaymentRequest
    ): BasketSubmissionResponse
}
