package loyalty

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.HostStartRunner
import stubserver.StubServer
import start.StartHarness

/** Loyalty pushes (job 64): the handler the application registers for push data posts a notification that opens the dashboard. */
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
    fun pushForTheUserOpensTheDashboardAndOthersAreDropped() {
        val application = app as DrabeLioApplication
        val userId = application.getUserRepo().getCurrentUser()!!.userId
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        application._appLoyaltyRepository.handleNotification(mapOf("u" to "someone-else", "notification_type" to "campaign", "payload" to "Not yours"))
        assertEquals(0, shadowOf(manager).allNotifications.size)
        application._appLoyaltyRepository.handleNotification(mapOf("u" to userId, "notification_type" to "reward", "payload" to "You earned a reward"))
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals(DashboardActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }
}
