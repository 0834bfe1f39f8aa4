package app.request

import app.redemption.RewardRedemption
import t9.c_2

data class RewardRedemptionRequest(
    @c_2("client") private val client: String = "",
    @c_2("reward_id") private val rewardId: Long = 0L,
    @c_2("location_id") private val locationId: String? = null,
    @c_2("latitude") private val latitude: Double? = null,
    @c_2("longitude") private val longitude: Double? = null,
    @c_2("gps_accuracy") private val gpsAccuracy: Int? = null
) {

    companion object Factory {

        /**
         * create always passes null for location id, latitude, longitude and accuracy. Only a
         * direct constructor call can set them.
         */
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
