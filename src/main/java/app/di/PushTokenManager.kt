/*
 * Tracks whether notifications are enabled and forwards FCM tokens and incoming messages to
 * registered lambdas. The messaging service calls onNewToken and onMessageReceived.
 * refreshEnabledState and syncNotificationState re-read the permission, and state listeners are
 * told only when the value changes. fetchPushToken suspends until Firebase returns the current
 * token.
 */
package app.di

import android.content.Context
import push.PushNotificationRepository
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.seltatix.apps.stock.di.CanNotObtainPushTokenException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Provides access to the notification status and the FCM token.
 */
class PushTokenManager(private val context: Context) : PushNotificationRepository {

    /**
     * Read at construction, so a later refresh notifies only if the permission changed after this
     * object was created.
     */
    private val enabledState = AtomicReference(checkNotificationsEnabled())
    /**
     * Listeners are kept in plain lists with no replay: a lambda added after a token or message
     * arrived never sees it.
     */
    private val pushTokenListeners = mutableListOf<(String) -> Unit>()
    private val pushNotificationHandlers = mutableListOf<(RemoteMessage) -> Unit>()
    private val notificationStateListeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * Does the same work as syncNotificationState but discards the value.
     */
    override fun refreshEnabledState() {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        updateEnabledState(enabled)
    }

    override fun addPushTokenListener(pushTokenListener: (token: String) -> Unit) {
        pushTokenListeners.add(pushTokenListener)
    }

    override fun addPushNotificationHandler(pushNotificationHandler: (RemoteMessage) -> Unit) {
        pushNotificationHandlers.add(pushNotificationHandler)
    }

    /** Hands a message that the messaging service received to every registered handler. */
    fun onMessageReceived(message: RemoteMessage) = pushNotificationHandlers.forEach { it(message) }

    /** Hands a new FCM token that the messaging service received to every registered listener. */
    fun onNewToken(token: String) = pushTokenListeners.forEach { it(token) }

    private fun checkNotificationsEnabled() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun notifyStateListeners(newState: Boolean) {
        // toList iterates a snapshot, so a listener changing the list mid-loop does not break the
        // loop. runCatching swallows an exception from one listener, so later listeners still run.
        notificationStateListeners.toList().forEach { listener ->
            runCatching { listener.invoke(newState) }
        }
    }

    private fun updateEnabledState(newState: Boolean) {
        val previous = enabledState.get()
        // Only real changes notify. For example, with true stored, true does nothing, while false
        // stores false and calls each listener once with false.
        if (newState == previous) return
        enabledState.set(newState)
        notifyStateListeners(newState)
    }

    /**
     * Resumes the continuation exactly once through one of three branches.
     */
    private class PushTokenCompleteListener(
            private val continuation: Continuation<String>,
    ) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // Checked first so that a failure's cause is kept inside
            // CanNotObtainPushTokenException.
            if (task.exception != null) {
                continuation.resumeWithException(CanNotObtainPushTokenException(task.exception))
                return
            }
            // A task that did not succeed and carries no exception, such as a cancelled one, gets
            // the exception without a cause.
            if (!task.isSuccessful) {
                continuation.resumeWithException(CanNotObtainPushTokenException())
                return
            }
            // A null result resumes with an empty string rather than failing.
            val fcmToken = task.result ?: ""
            continuation.resume(fcmToken)
        }
    }

    /**
     * Suspends until the token task completes. Cancelling the coroutine does not remove the
     * listener that was added.
     */
    override suspend fun fetchPushToken(): String {
        return suspendCancellableCoroutine {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenCompleteListener(it))
        }
    }

    /**
     * Re-reads the notification permission state and notifies listeners if it changed.
     *
     * @return **true** if the app is allowed to display notifications.
     */
    fun syncNotificationState(): Boolean {
        // Re-reads the permission, stores it (notifying on change) and returns the fresh value
        // rather than the stored one.
        val enabled = checkNotificationsEnabled()
        updateEnabledState(enabled)
        return enabled
    }
}
