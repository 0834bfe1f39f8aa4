/*
 * Builds the JSON body for redeeming an item by id. create takes the client id and the
 * redemption's rewardId, which is sent under "redeemable_id", and Gson writes each field under its
 * @SerializedName key.
 */
package app.request

import app.redemption.PointRedemption
import com.google.gson.annotations.SerializedName

/**
 * Unlike the banked-currency and reward requests, no parameter here has a default, so every value
 * must be passed.
 */
data class PointRedemptionRequest(
    @SerializedName("client") private val client: String,
    @SerializedName("redeemable_id") private val redeemableId: Long,
    @SerializedName("location_id") private val locationId: String?,
    @SerializedName("latitude") private val latitude: Double?,
    @SerializedName("longitude") private val longitude: Double?,
    @SerializedName("gps_accuracy") private val gpsAccuracy: Int?
) {

    companion object Companion {

        fun create(
            clientId: String,
            redemption: PointRedemption
        ): PointRedemptionRequest {
            val rewardId = redemption.rewardId
            // The location is read but not sent with the request.
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            // The arguments are positional: client id and reward id, then location id, latitude,
            // longitude and GPS accuracy.
            return PointRedemptionRequest(
                clientId,
                rewardId,
                null,
                null,
                null,
                null
            )
        }
    }
}
