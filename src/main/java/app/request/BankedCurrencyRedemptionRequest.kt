/*
 * Builds the JSON body for redeeming an amount of banked currency. create copies the caller's
 * client id and the redemption's amount into the request, and Gson writes each private field under
 * its @SerializedName key.
 */
package app.request

import app.redemption.BankedCurrencyRedemption
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default value, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class BankedCurrencyRedemptionRequest(
    @SerializedName("client") private val client: String = "",
    @SerializedName("banked_currency") private val bankedCurrency: Double = 0.0,
    @SerializedName("location_id") private val locationId: String? = null,
    @SerializedName("latitude") private val latitude: Double? = null,
    @SerializedName("longitude") private val longitude: Double? = null,
    @SerializedName("gps_accuracy") private val gpsAccuracy: Int? = null
) {

    companion object Factory {

        fun create(
            clientId: String,
            redemption: BankedCurrencyRedemption
        ): BankedCurrencyRedemptionRequest {
            val bankedCurrencyAmount = redemption.bankedCurrencyAmount
            // The location is read but not sent with the request.
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            // The arguments are positional: client id and amount, then location id, latitude,
            // longitude and GPS accuracy, which are all null here.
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
