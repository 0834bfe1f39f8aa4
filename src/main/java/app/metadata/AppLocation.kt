/*
 * Holds one location's numeric id and external store id under snake_case JSON keys.
 */
package app.metadata

import com.google.gson.annotations.SerializedName

data class AppLocation(
	@SerializedName("location_id") val locationId: Long = 0L,
	@SerializedName("external_store_id") val externalStoreId: String = ""
)
