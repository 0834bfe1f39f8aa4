/*
 * Builds the JSON body for redeeming a reward. create copies the client id and the redemption's
 * rewardId into the request, and Gson writes each private field under its @SerializedName key.
 */
package app.request

import app.redemption.RewardRedemption
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor. client
 * defaults to an empty string and rewardId defaults to 0.
 */
data class RewardRedemptionRequest(
    @SerializedName("client") private val client: String = "",
    @SerializedName("reward_id") private val rewardId: Long = 0L,
    @SerializedName("location_id") private val locationId: String? = null,
    @SerializedName("latitude") private val latitude: Double? = null,
    @SerializedName("longitude") private val longitude: Double? = null,
    @SerializedName("gps_accuracy") private val gpsAccuracy: Int? = null
) {

    companion object Factory {

        fun create(
            clientId: String,
            redemption: RewardRedemption
        ): RewardRedemptionRequest {
            val rewardId = redemption.rewardId
            // The location is read but not sent with the request.
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            // The arguments are positional: client id and reward id, then location id, latitude,
            // longitude and GPS accuracy.
            return RewardRedemptionRequest(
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
