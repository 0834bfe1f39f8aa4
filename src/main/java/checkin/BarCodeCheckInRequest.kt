/*
 * Holds a bar code check-in payload whose fields Gson maps to snake_case JSON keys.
 */
package checkin

import com.google.gson.annotations.SerializedName

/**
 * Only barCode and client are non-null; the other arguments accept null but have no defaults, so
 * callers pass all seven.
 */
data class BarCodeCheckInRequest(
	@SerializedName(value = "bar_code")
	val barCode: String,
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
