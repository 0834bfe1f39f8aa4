/*
 * Serves place search from Radar. searchPlaces first gets a coordinate through loadTrip, then
 * calls Radar.autocomplete around it and maps each returned address to AppPlace. loadTrip calls
 * Radar.ipGeocode only while cachedTrip is null, so later searches reuse the first successful
 * lookup. Both Radar callbacks resume their coroutine through resumeWithResult, so a non-SUCCESS
 * status comes out of searchPlaces as StatusException.
 */
package trips

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarCoordinate
import app.place.AppPlace
import app.place.PlaceSearchService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TripFetcher(
    private val requestParams: RequestParams = RequestParams()
) : PlaceSearchService {
    private var cachedTrip: RadarCoordinate? = null

    override suspend fun searchPlaces(query: String): List<AppPlace> {
        // With no trip record there is no location to search around, so the result is empty and
        // Radar.autocomplete is never called.
        val cachedTrip = loadTrip() ?: return emptyList()
        val queryLocation = cachedTrip.toLocation()
        val chainIds = requestParams.componentFilters.map { it.serial }
        val fallbackId = requestParams.countryCode

        return suspendCancellableCoroutine { continuation ->
            Radar.autocomplete(
                query,
                queryLocation,
                chainIds.toTypedArray(),
                10,
                fallbackId
            ) { status, trips ->
                continuation.resumeWithResult(status) {
                    // A null result list becomes empty, and toTrip runs with its default empty
                    // query, so each name comes from addressLabel.
                    trips?.map { it.toTrip() } ?: emptyList()
                }
            }
        }
    }

    private suspend fun loadTrip(): RadarCoordinate? {
        // A null geocode result is stored as null, so the next search calls ipGeocode again.
        return cachedTrip?.let { it } ?: requestTrip().also { cachedTrip = it }
    }

    private suspend fun requestTrip(): RadarCoordinate? {
        return suspendCancellableCoroutine { continuation ->
            Radar.ipGeocode { status, record, _ ->
                continuation.resumeWithResult(status) {
                    record?.coordinate
                }
            }
        }
    }

    private fun <T> CancellableContinuation<T>.resumeWithResult(
        status: Radar.RadarStatus,
        getResult: () -> T
    ) {
        // getResult runs only on SUCCESS, so a failed call never maps the callback data.
        if (status == Radar.RadarStatus.SUCCESS) {
            resume(getResult())
        } else {
            resumeWithException(StatusException(status))
        }
    }

    companion object
}
