package app.request

import app.redemption.PointRedemption
import t9.c_2

data class PointRedemptionRequest(
    @c_2("client") private val client: String,
    @c_2("redeemable_id") private val redeemableId: Long,
    @c_2("location_id") private val locationId: String?,
    @c_2("latitude") private val latitude: Double?,
    @c_2("longitude") private val longitude: Double?,
    @c_2("gps_accuracy") private val gpsAccuracy: Int?
) {

    /**
     * No field has a default, so all six arguments are required.
     */
    companion object Companion {

        fun create(
            clientId: String,
            redemption: PointRedemption
        ): PointRedemptionRequest {
            // The redemption's rewardId fills the redeemable_id field. create always passes null
            // for all four location fields.
            val rewardId = redemption.rewardId
            // The location is read but not sent with the request.
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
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
