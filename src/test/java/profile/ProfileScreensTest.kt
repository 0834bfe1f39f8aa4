package profile

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dashboard.DashboardMenuItem
import com.seltatix.apps.stock.views.profile.settings.AppSettingsFragment
import com.seltatix.apps.stock.views.profile.user.AppProfileFragment
import com.seltatix.apps.stock.DrabeLioApplication
import androidx.fragment.app.Fragment
import android.widget.EditText
import org.junit.Assert.fail
import com.seltatix.apps.stock.views.debugpanel.DebugPanelActivity
import com.seltatix.apps.stock.views.debugpanel.sharedprefs.SharedPrefsActivity
import com.zipscene.mobile.sns.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.HostStartRunner
import start.StartHarness
import stubserver.StubServer

/**
 * Jobs 67 to 79 on the screens the app opens: the dashboard's drawer as the start shows it, and the
 * debug panel the manifest declares.
 */
@RunWith(HostStartRunner::class)
class ProfileScreensTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        app.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).edit()
            .putBoolean("ON_BOARDING_COMPLETED_FLAG_KEY", true).commit()
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dashboard(): FragmentActivity {
        val (_, next) = StartHarness.launch(app)
        val activity = Robolectric.buildActivity(StartHarness.activityClass(next!!), next).setup().get() as FragmentActivity
        idle()
        return activity
    }

    private fun drawerItem(activity: FragmentActivity, item: DashboardMenuItem): View =
        activity.window.decorView.findViewWithTag(item)

    @Test
    fun job75_drawerAboutUsOpensThePageInTheBrowser() {
        val activity = dashboard()
        drawerItem(activity, DashboardMenuItem.AboutUs).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(app.getString(R.string.urlAboutUs), started.dataString)
    }

    @Test
    fun job78_theDebugPanelClearsTheAppsPreferences() {
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        idle()
        assertTrue(panel.findViewById<TextView>(R.id.permissionsTextView).text.contains("android.permission.INTERNET"))
        panel.findViewById<View>(R.id.debugLogoutButton).performClick()
        idle()
        assertEquals(app.getString(R.string.data_cleared), ShadowToast.getTextOfLatestToast())
        assertFalse(app.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).contains("ON_BOARDING_COMPLETED_FLAG_KEY"))
    }

    @Test
    fun job79_theDebugPanelOpensTheSharedPreferencesEditor() {
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        panel.findViewById<View>(R.id.sharedPrefsBtn).performClick()
        val started = shadowOf(panel).nextStartedActivity
        assertEquals(SharedPrefsActivity::class.java.name, started.component?.className)
        val editor = Robolectric.buildActivity(SharedPrefsActivity::class.java, started).setup().get()
        idle()
        assertTrue(StartHarness.saveScreen(editor, java.io.File("target/profile"), "prefs").second.any { "ON_BOARDING_COMPLETED_FLAG_KEY" in it })
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }

    private fun current(activity: FragmentActivity): Fragment? = activity.supportFragmentManager
        .findFragmentById(R.id.fragmentNavigationHost)?.childFragmentManager?.primaryNavigationFragment

    /** A signed-up user on the dashboard (opened with the intent the app builds for it). */
    private fun signedInDashboard(): FragmentActivity {
        StartHarness.signUpWithoutFavoriteStore(app, "profile@example.com", "secret1")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, android.content.Intent(app, DashboardActivity::class.java)).setup().get()
        idle()
        return activity
    }

    private val user get() = DrabeLioApplication.instance.getUserRepo().getCurrentUser()!!

}
