package trips

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import oi.a_2
import oi.b1_2
import oi.c1_2
import org.json.JSONObject
import pi.s_2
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
        get() = a_2.v()?.let { Trip(it) }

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
        get() = a_2.H()

    /**
     * Sets the FCM push token for trip notifications.
     *
     * @param pushToken The Firebase Cloud Messaging token
     */
    fun setPushToken(pushToken: String) {
        val tokenData = JSONObject().apply {
            put("fcmToken", pushToken)
        }
        a_2.U(tokenData)
    }

    /**
     * Applies a tracking configuration built from the given notification data.
     *
     * @param notification The notification data to use
     */
    fun showNotification(notification: NotificationData) {
        val tripConfig = buildConfig(notification)
        a_2.W(tripConfig)
    }

    /**
     * Suspends until g reports back; the reported values are dropped, and a non-SUCCESS status
     * throws StatusException.
     */
    suspend fun initialize() {
        suspendCancellableCoroutine<Unit> { continuation ->
            a_2.g { status, _, _ ->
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
            // Z() runs only when currentTrip is non-null, and it runs before the new trip is
            // started.
            a_2.Z()
        }
        // Starts the trip with b1_2.v as passed, not with the config built by buildConfig.
        suspendCancellableCoroutine<Unit> { continuation ->
            a_2.X(
                trip.tripOptions,
                b1_2.v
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
        a_2.Z()
    }

    /**
     * Updates the status of the given trip.
     */
    suspend fun updateTripStatus(trip: Trip, tripStatus: TripStatus) {
        // The status is mapped to its code before the call; failure surfaces as StatusException.
        suspendCancellableCoroutine<Unit> { continuation ->
            a_2.g0(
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
    private fun buildConfig(notification: NotificationData): b1_2 {
        // Each call starts from b1_2.v.copy() instead of b1_2.v itself, which startTrip passes
        // directly.
        val tripConfig = b1_2.v.copy()
        val tripNotification = b1_2.c_2(
            notification.description,
            notification.title,
            notification.icon
        )
        tripConfig.w(true)
        // Registering the notification happens here as a side effect, before showNotification
        // applies the returned config.
        a_2.R(tripNotification)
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
    data class Trip(val tripOptions: c1_2)

    sealed interface TripStatus

    object ArrivedStatus : TripStatus

    private fun TripStatus.toStatusCode(): s_2.b_2 {
        // Exhaustive over the sealed interface, so a new TripStatus fails to compile until it is
        // mapped here.
        return when (this) {
            ArrivedStatus -> s_2.b_2.ARRIVED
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
            // externalId goes straight to c1_2; empty or repeated ids are not checked here.
            val tripOptions = c1_2(externalId)
            return Trip(tripOptions)
        }
    }

    private fun <T> CancellableContinuation<T>.resumeWithResult(
        status: a_2.i_2,
        getResult: () -> T
    ) {
        if (status == a_2.i_2.SUCCESS) {
            // Failing calls never build a result, since getResult is only invoked here.
            resume(getResult())
        } else {
            resumeWithException(StatusException(status))
        }
    }
}
