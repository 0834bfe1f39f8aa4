/*
 * Maps backend metadata to AppMetaData, marking it backend-loaded and stamping the current
 * wall-clock milliseconds as its update time.
 */
package app.metadata

import app.talvoza.GalberiaMetaData

fun GalberiaMetaData.toAppMetaData(): AppMetaData = AppMetaData(
	loadedFromBackend = true,
	loyaltyPointsThreshHold = this.pointsConversionThreshold.toInt(),
	locations = this.locations.map {
		AppLocation(
			locationId = it.locationId,
			externalStoreId = it.storeNumber
		)
	},
	updateTimeMs = System.currentTimeMillis()
)
