/*
 * Snapshot of app metadata; the default instance has loadedFromBackend false, so stored defaults
 * can be told apart from fetched data.
 */
package app.metadata

import com.google.gson.annotations.SerializedName

data class AppMetaData(
	@SerializedName("loaded_from_backend") val loadedFromBackend: Boolean = false,
	@SerializedName("points_conversion_threshold") val loyaltyPointsThreshHold: Int = 100,
	@SerializedName("locations") val locations: List<AppLocation> = emptyList(),
	@SerializedName("updated_at_ms") val updateTimeMs: Long? = null
)
