package trips

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import io.radar.sdk.Radar
import io.radar.sdk.RadarTrackingOptions
import io.radar.sdk.RadarTripOptions
import org.json.JSONObject
import io.radar.sdk.model.RadarTrip
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Manager for trip tracking.
 *
 * Provides trip lifecycle management including location tracking
 * and notification settings.
 */
object TripManager {

    /**
     * Gets the currently active trip.
     */
    val currentTrip: Trip?
        get() = Radar.getTripOptions()?.let { Trip(it) }

    /**
     * Returns the factory used to create trips.
     */
    fun getTripFactory(): TripFactory {
        // Always returns the same shared instance.
        return defaultProvider
    }

    /**
     * Checks if there is an active trip.
     */
    val hasActiveTrip: Boolean
        get() = currentTrip != null

    /**
     * Checks if trip tracking is active.
     */
    val isTracking: Boolean
        get() = Radar.isTracking()

    /**
     * Sets the FCM push token for trip notifications.
     *
     * @param pushToken The Firebase Cloud Messaging token
     */
    fun setPushToken(pushToken: String) {
        val tokenData = JSONObject().apply {
            put("fcmToken", pushToken)
        }
        Radar.setMetadata(tokenData)
    }

    /**
     * Applies a tracking configuration built from the given notification data.
     *
     * @param notification The notification data to use
     */
    fun showNotification(notification: NotificationData) {
        val tripConfig = buildConfig(notification)
        Radar.startTracking(tripConfig)
    }

    /**
     * Suspends until getLocation reports back; the reported values are dropped, and a non-SUCCESS status
     * throws StatusException.
     */
    suspend fun initialize() {
        suspendCancellableCoroutine<Unit> { continuation ->
            Radar.getLocation { status, _, _ ->
                continuation.resumeWithResult(status, { Unit })
            }
        }
    }

    /**
     * Starts tracking a trip.
     *
     * If there is already an active trip, it will be stopped automatically.
     *
     * @param trip The trip to start tracking
     */
    suspend fun startTrip(trip: Trip) {
        // Stop current trip if one is active
        if (hasActiveTrip) {
            // stopTracking() runs only when currentTrip is non-null, and it runs before the new trip is
            // started.
            Radar.stopTracking()
        }
        // Starts the trip with RadarTrackingOptions.CONTINUOUS as passed, not with the config built by buildConfig.
        suspendCancellableCoroutine<Unit> { continuation ->
            Radar.startTrip(
                trip.tripOptions,
                RadarTrackingOptions.CONTINUOUS
            ) { status, _, _ ->
                continuation.resumeWithResult(status, { Unit })
            }
        }
    }

    /**
     * Stops the current trip.
     */
    fun stopTracking() {
        // Does not suspend and does not wait for any status.
        Radar.stopTracking()
    }

    /**
     * Updates the status of the given trip.
     */
    suspend fun updateTripStatus(trip: Trip, tripStatus: TripStatus) {
        // The status is mapped to its code before the call; failure surfaces as StatusException.
        suspendCancellableCoroutine<Unit> { continuation ->
            Radar.updateTrip(
                trip.tripOptions,
                tripStatus.toStatusCode()
            ) { status, _, _ ->
                continuation.resumeWithResult(status, { Unit })
            }
        }
    }

    /**
     * Builds trip configuration and registers the notification.
     */
    private fun buildConfig(notification: NotificationData): RadarTrackingOptions {
        // Each call starts from RadarTrackingOptions.CONTINUOUS.copy() instead of RadarTrackingOptions.CONTINUOUS itself, which startTrip passes
        // directly.
        val tripConfig = RadarTrackingOptions.CONTINUOUS.copy()
        val tripNotification = RadarTrackingOptions.RadarTrackingOptionsForegroundService(
            notification.description,
            notification.title,
            notification.icon
        )
        tripConfig.foregroundServiceEnabled = true
        // Registering the notification happens here as a side effect, before showNotification
        // applies the returned config.
        Radar.setForegroundServiceOptions(tripNotification)
        return tripConfig
    }

    /**
     * Data class representing a notification.
     *
     * @property title Notification title
     * @property description Notification description text
     * @property icon Icon resource ID
     */
    data class NotificationData(
        val title: String,
        val description: String,
        val icon: Int
    )

    /**
     * Represents a trip by its options.
     *
     * @property tripOptions The underlying trip options
     */
    data class Trip(val tripOptions: RadarTripOptions)

    sealed interface TripStatus

    object ArrivedStatus : TripStatus

    private fun TripStatus.toStatusCode(): RadarTrip.RadarTripStatus {
        // Exhaustive over the sealed interface, so a new TripStatus fails to compile until it is
        // mapped here.
        return when (this) {
            ArrivedStatus -> RadarTrip.RadarTripStatus.ARRIVED
        }
    }

    /**
     * Creates trips from external IDs.
     */
    interface TripFactory {
        /**
         * Creates a trip with the specified external ID.
         *
         * @param externalId External ID for the trip
         * @return The created trip
         */
        fun createTrip(externalId: String): Trip
    }

    /**
     * Default trip factory implementation.
     */
    private val defaultProvider = object : TripFactory {
        override fun createTrip(externalId: String): Trip {
            // externalId goes straight to RadarTripOptions; empty or repeated ids are not checked here.
            val tripOptions = RadarTripOptions(externalId)
            return Trip(tripOptions)
        }
    }

    private fun <T> CancellableContinuation<T>.resumeWithResult(
        status: Radar.RadarStatus,
        getResult: () -> T
    ) {
        if (status == Radar.RadarStatus.SUCCESS) {
            // Failing calls never build a result, since getResult is only invoked here.
            resume(getResult())
        } else {
            resumeWithException(StatusException(status))
        }
    }
}
