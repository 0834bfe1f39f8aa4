/*
 * Delivers pushes to the service that the app's manifest registers for the MESSAGING_EVENT action.
 * Before that, @Before starts the stub server on port 8089, marks onboarding done and signs up a
 * member. Notifications pile up in the shadow NotificationManager across the pushes, so each
 * assertion depends on the ones before it: none, then exactly one, then any.
 */
package loyalty

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.HostStartRunner
import stubserver.StubServer
import start.StartHarness

/**
 * Pushes (job 64) as Firebase delivers them: to the service the manifest declares for MESSAGING_EVENT, whose handlers
 * (registered by the application) post the loyalty notification that opens the dashboard, show a notification payload,
 * and send a new token to the member's profile.
 */
@RunWith(HostStartRunner::class)
class PushJobsTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        StartHarness.onboardingDone(app)
        LoyaltyScreens.signUp(app)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun pushesReachTheAppsMessagingService() {
        // The signed-up member's id; a push whose "u" differs from it posts nothing.
        val userId = (app as DrabeLioApplication).getUserRepo().getCurrentUser()!!.userId
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // The service is looked up from the manifest rather than named, so the test follows
        // whatever class the app declares; !! fails if none resolves.
        val resolved = app.packageManager.resolveService(event, 0)!!.serviceInfo.name
        val service = Robolectric.buildService(Class.forName(resolved) as Class<FirebaseMessagingService>, event).create().get()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Builds each RemoteMessage from data pairs only and calls the service directly.
        fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
        push("u" to "someone-else", "notification_type" to "campaign", "payload" to "Not yours")
        assertEquals(0, manager.allNotifications.size)
        push("u" to userId, "notification_type" to "reward", "payload" to "You earned a reward")
        assertEquals(DashboardActivity::class.java.name, shadowOf(manager.allNotifications.single().contentIntent).savedIntent.component?.className)
        // The gcm.n.* keys make this a notification payload; the check uses any() because the
        // reward notification is still listed.
        push("gcm.n.e" to "1", "gcm.n.title" to "Weekend deal", "gcm.n.body" to "Two for one")
        assertTrue(manager.allNotifications.any { "${shadowOf(it).contentTitle}" == "Weekend deal" })
        service.onNewToken("new-device-token")
        // Read straight from the stub server, with no wait, right after onNewToken.
        assertEquals("new-device-token", server.pushToken(LoyaltyScreens.EMAIL))
    }
}
