package push

import app.di.PushTokenManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seltatix.apps.stock.DrabeLioApplication

/**
 * The app's messaging service: Firebase hands it incoming messages and new tokens, which it passes
 * to the graph's PushTokenManager (the application's push repository), so the handlers and
 * listeners the application registers run.
 */
class PushMessagingService : FirebaseMessagingService() {
    private val pushTokenManager get() = (application as DrabeLioApplication)._pushNotificationRepository as PushTokenManager

    override fun onMessageReceived(message: RemoteMessage) = pushTokenManager.onMessageReceived(message)

    override fun onNewToken(token: String) = pushTokenManager.onNewToken(token)
}
