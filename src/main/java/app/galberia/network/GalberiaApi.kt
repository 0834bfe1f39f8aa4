/*
 * Declares the backend endpoints as a Retrofit interface that NetworkModule turns into a client,
 * with relative paths resolved against the configured base URL and JSON converted by the shared
 * Gson. Each call passes through HeadersInterceptor, which signs it and adds the stored Bearer
 * token unless the method carries the No-Authentication marker header. Because the functions
 * suspend and return body types, a non-2xx reply is thrown as an HttpException rather than
 * returned. Calls that return Unit ignore any reply body.
 */
package app.galberia.network

import app.talvoza.GalberiaAccountHistoryItem as AccountHistoryItem
import app.talvoza.GalberiaCheckinAccountDetails as CheckinAccountDetails
import app.talvoza.GalberiaCheckinResponse
import app.talvoza.GalberiaGiftCardResponse
import app.talvoza.GalberiaMessagesResponse
import app.talvoza.GalberiaMetaData
import app.talvoza.GalberiaProfile
import app.talvoza.GalberiaRedemptionDetails
import app.talvoza.UserResponse as GalberiaUserResponse
import app.request.BankedCurrencyRedemptionRequest
import app.request.ConnectWithFacebookRequest
import app.request.ForgotPasswordRequest
import app.request.LoginRequest
import app.request.LogoutRequest
import app.request.MessageReadershipRequest
import app.request.PointRedemptionRequest
import app.request.RewardRedemptionRequest
import app.request.SignUpRequest
import app.request.UpdateUserRequest
import checkin.BarCodeCheckInRequest
import checkin.QrCodeCheckInRequest
import checkin.ReceiptImageCheckInRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GalberiaApi {
    /**
     * Without a token from HeadersInterceptor, a 401 here does not reach the logout in
     * UnauthorizedAuthenticator, which acts only when an Authorization header was sent.
     */
    @Headers("No-Authentication: true")
    @GET("meta.json")
    suspend fun getMeta(
        @Query("client") clientId: String,
    ): GalberiaMetaData

    @GET("meta.json")
    @Headers("No-Authentication: true")
    suspend fun getMetaExcludingLocations(
        @Query("client") clientId: String,
        @Query("exclude_locations") excludeLocations: Boolean,
    ): GalberiaMetaData

    /**
     * Logs in with credentials while no token exists yet, hence the marker, and the client id goes
     * in the query.
     */
    @Headers("No-Authentication: true")
    @POST("users/login")
    suspend fun loginWithCredentials(
        @Query("client") clientId: String,
        @Body loginRequest: LoginRequest,
    ): GalberiaUserResponse

    /**
     * Posts a SignUpRequest body to users and, like loginWithCredentials, returns the user
     * response without needing a token.
     */
    @Headers("No-Authentication: true")
    @POST("users")
    suspend fun login(
        @Body loginRequest: SignUpRequest,
    ): GalberiaUserResponse

    @Headers("No-Authentication: true")
    @POST("users/connect_with_facebook")
    suspend fun connectWithFacebook(
        @Body facebookRequest: ConnectWithFacebookRequest,
    ): GalberiaUserResponse

    @Headers("No-Authentication: true")
    @POST("users/forgot_password")
    suspend fun forgotPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequest,
    )

    @Headers("No-Authentication: true")
    @HTTP(method = "DELETE", path = "users/logout", hasBody = true)
    suspend fun logout(
        @Body logoutRequest: LogoutRequest,
    )

    /**
     * Unlike the calls above, this one and every call below receive the stored token when one
     * exists.
     */
    @PUT("users")
    suspend fun updateUser(
        @Body updateUserRequest: UpdateUserRequest,
    ): GalberiaUserResponse

    @GET("users/balance")
    suspend fun getBalance(
        @Query("client") clientId: String,
    ): GalberiaProfile

    @GET("messages")
    suspend fun getMessages(
        @Query("client") clientId: String,
    ): GalberiaMessagesResponse

    @POST("message_readerships")
    suspend fun createMessageReadership(
        @Query("client") clientId: String,
        @Body request: MessageReadershipRequest,
    )

    /**
     * The message id is placed into the path, and the signature covers that path together with its
     * client query.
     */
    @DELETE("message_readerships/{messageId}")
    suspend fun deleteMessageReadership(
        @Path("messageId") messageId: Long,
        @Query("client") clientId: String,
    )

    @GET("users/account_history")
    suspend fun getAccountHistory(
        @Query("client") clientId: String,
    ): List<AccountHistoryItem>

    /**
     * All gift card fields travel as query parameters, so the signed data is the path with this
     * full query string and no body text.
     */
    @POST("gift_cards")
    suspend fun createGiftCard(
        @Query("client") clientId: String,
        @Query("design_id") designId: Int,
        @Query("card_number") cardNumber: String,
        @Query("epin") epin: String,
        @Query("name") name: String,
    ): GalberiaGiftCardResponse

    @GET("gift_cards/{uuid}/balance")
    suspend fun getGiftCardBalance(
        @Path("uuid") uuid: String,
        @Query("client") clientId: String,
    ): GalberiaGiftCardResponse

    /**
     * Retrofit leaves out the passcode parameter when it is null, so the request then carries only
     * client.
     */
    @GET("gift_cards")
    suspend fun getGiftCards(
        @Query("client") clientId: String,
        @Query("passcode") passcode: String?,
    ): List<GalberiaGiftCardResponse>

    @DELETE("gift_cards/{uuid}")
    suspend fun deleteGiftCard(
        @Path("uuid") uuid: String,
        @Query("client") clientId: String,
    )

    /**
     * Check-in requests carry their data in the JSON body, which is included in the signature.
     */
    @POST("checkins/qrcode")
    suspend fun createQrcodeCheckin(
        @Body checkinRequest: QrCodeCheckInRequest,
    ): GalberiaCheckinResponse

    @POST("checkins/barcode")
    suspend fun createBarcodeCheckin(
        @Body checkinRequest: BarCodeCheckInRequest,
    ): GalberiaCheckinResponse

    @POST("checkins/receipt_image")
    suspend fun uploadReceiptImage(
        @Body checkinRequest: ReceiptImageCheckInRequest,
    ): GalberiaCheckinResponse

    @GET("checkins/account_balance")
    suspend fun getAccountBalance(
        @Query("client") clientId: String,
    ): CheckinAccountDetails

    /**
     * Redemption calls send everything in the body, and the three kinds share one response type.
     */
    @POST("redemptions/reward")
    suspend fun redeemReward(
        @Body rewardRedemptionRequest: RewardRedemptionRequest,
    ): GalberiaRedemptionDetails

    @POST("redemptions/redeemable")
    suspend fun redeemPoints(
        @Body pointRedemptionRequest: PointRedemptionRequest,
    ): GalberiaRedemptionDetails

    @POST("redemptions/banked_currency")
    suspend fun redeemBankedCurrency(
        @Body bankedCurrencyRedemptionRequest: BankedCurrencyRedemptionRequest,
    ): GalberiaRedemptionDetails
}
