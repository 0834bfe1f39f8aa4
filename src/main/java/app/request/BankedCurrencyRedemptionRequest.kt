package app.request

import app.redemption.BankedCurrencyRedemption
import t9.c_2

/**
 * Defaults on every field let this be built with no arguments. The amount is a Double and is
 * passed on without rounding or range checks.
 */
data class BankedCurrencyRedemptionRequest(
    @c_2("client") private val client: String = "",
    @c_2("banked_currency") private val bankedCurrency: Double = 0.0,
    @c_2("location_id") private val locationId: String? = null,
    @c_2("latitude") private val latitude: Double? = null,
    @c_2("longitude") private val longitude: Double? = null,
    @c_2("gps_accuracy") private val gpsAccuracy: Int? = null
) {

    companion object Factory {

        fun create(
            clientId: String,
            redemption: BankedCurrencyRedemption
        ): BankedCurrencyRedemptionRequest {
            // create always passes null for location id, latitude, longitude and GPS accuracy, so
            // only the constructor can set them.
            val bankedCurrencyAmount = redemption.bankedCurrencyAmount
            // The location is read but not sent with the request.
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            return BankedCurrencyRedemptionRequest(
                clientId,
                bankedCurrencyAmount,
                null,
                null,
                null,
                null
            )
        }
    }
}
