/*
 * Holds a receipt image check-in payload that points to the image by URL under receipt_url.
 */
package checkin

import com.google.gson.annotations.SerializedName

/**
 * Unlike the bar code and QR requests, the optional fields default to null, so callers can pass
 * just receiptUrl and client.
 */
data class ReceiptImageCheckInRequest(
	@SerializedName(value = "receipt_url")
	val receiptUrl: String,
	@SerializedName(value = "client")
	val client: String,
	@SerializedName(value = "manual")
	val manuallyEntered: Boolean? = null,
		@SerializedName(value = "gps_accuracy")
	val gpsAccuracy: String? = null,
		@SerializedName(value = "latitude")
	val latitude: String? = null,
		@SerializedName(value = "location_id")
	val locationId: String? = null,
		@SerializedName(value = "longitude")
	val longitude: String? = null
)
