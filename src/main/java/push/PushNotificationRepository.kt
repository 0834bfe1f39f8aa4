package push

import com.google.firebase.messaging.RemoteMessage

/**
 * The push channel: the device's FCM token, incoming messages and whether notifications are
 * allowed.
 */
interface PushNotificationRepository {
    /** Re-reads whether the app may show notifications. */
    fun refreshEnabledState()

    /** Called with each new FCM token. */
    fun addPushTokenListener(pushTokenListener: (token: String) -> Unit)

    /** Called with each incoming push message. */
    fun addPushNotificationHandler(pushNotificationHandler: (RemoteMessage) -> Unit)

    /** The current FCM token; throws when it cannot be obtained. */
    suspend fun fetchPushToken(): String
}
