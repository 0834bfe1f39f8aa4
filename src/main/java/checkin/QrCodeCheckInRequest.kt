/*
 * Holds a QR check-in payload that carries the already decoded QR text under qr_decoded.
 */
package checkin

import com.google.gson.annotations.SerializedName

/**
 * Optional fields match the bar code request; none has a default, so each argument must be passed.
 */
data class QrCodeCheckInRequest(
	@SerializedName(value = "qr_decoded")
	val qrCodeDecoded: String,
	@SerializedName(value = "client")
	val client: String,
	@SerializedName(value = "manual")
	val manuallyEntered: Boolean?,
		@SerializedName(value = "gps_accuracy")
	val gpsAccuracy: String?,
		@SerializedName(value = "latitude")
	val latitude: String?,
		@SerializedName(value = "location_id")
	val locationId: String?,
		@SerializedName(value = "longitude")
	val longitude: String?
)
