package googlepay

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.flow.StateFlow

/**
 * Implementations keep at most one attached activity; payment and readiness calls need one.
 */
interface GPayClient {
    /**
     * Holds the latest payment outcome until it is handed back through emit.
     */
    val events: StateFlow<GPayEvent>

    /**
     * Resets [events] to idle if [event] is its current value.
     */
    fun emit(event: GPayEvent)

    /**
     * Attaches an activity to the client.
     */
    fun attach(activity: Activity)

    /**
     * Disconnects the activity from the client.
     */
    fun disconnect(activity: Activity)

    /**
     * Checks if the current client can be used to issue payment requests.
     */
    suspend fun isReadyToPay(): Boolean

    /**
     * Initiates a payment request.
     */
    fun requestPayment(price: Double, requestCode: Int)

    /**
     * Handles the result of intents started by [requestPayment].
     *
     * Results are published through [events].
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
