package dashboard

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.review.AppReviewManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dialog.FullScreenAlertActivity
import com.seltatix.apps.stock.views.dialog.NetworkAvailableCallback
import com.seltatix.apps.stock.views.order.offers.DashboardOffersFragment
import com.zipscene.mobile.sns.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import start.StartHarness
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** The dashboard as the start opens it once onboarding is done: Home, app links, prompts and alerts. */
@RunWith(start.HostStartRunner::class)
class DashboardJobsTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun waitFor(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The launcher routes to the dashboard (onboarding done), which opens as the app starts it. */
    private fun openDashboard(beforeCreate: () -> Unit = {}): ActivityController<DashboardActivity> {
        StartHarness.onboardingDone(app)
        val (_, next) = StartHarness.launch(app)
        assertEquals(StartHarness.DASHBOARD, next?.component?.className)
        beforeCreate()
        val controller = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().visible()
        idle()
        return controller
    }

    private fun DashboardActivity.home(): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown

    // Job 49, guest: Home offers log in, sign up and start order; each leads where it says.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun guestHomeOffersLogInSignUpAndOrder() {
        val dashboard = openDashboard().get()
        assertEquals(R.id.nav_dashboard_home, dashboard.navController.currentDestination?.id)
        assertTrue(dashboard.shown(R.id.log_in_button) && dashboard.shown(R.id.sign_up_btn) && dashboard.shown(R.id.start_new_order))
        assertFalse(dashboard.shown(R.id.text_welcome_user))
        // Uncovered: inside the nav host's screen, clear of the bottom bar, and a real tap lands on them.
        val host = dashboard.findViewById<View>(R.id.fragmentNavigationHost).rect()
        for (id in listOf(R.id.log_in_button, R.id.sign_up_btn, R.id.start_new_order)) {
            val button = dashboard.findViewById<View>(id).rect()
            assertTrue(host.contains(button) && !Rect.intersects(button, dashboard.binding.dashboardBottomNavigationBar.rect()))
        }
        StartHarness.saveScreen(dashboard, File("target/dashboard"), "home-guest")
        dashboard.tap(dashboard.findViewById(R.id.log_in_button))
        assertEquals("com.seltatix.drabelio.feature.authentication.signin.LogInActivity",
            shadowOf(dashboard).nextStartedActivity?.component?.className)
        dashboard.findViewById<View>(R.id.sign_up_btn).performClick()
        assertEquals("com.seltatix.drabelio.feature.authentication.signup.SignUpActivity",
            shadowOf(dashboard).nextStartedActivity?.component?.className)
    }

    // Job 83: an app link delivered to the running dashboard opens its destination; other links are ignored.
    @Test
    fun appLinkOpensItsDestination() {
        val controller = openDashboard()
        val dashboard = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/app/rewards")))
        idle()
        assertEquals(R.id.nav_dashboard_home, dashboard.navController.currentDestination?.id)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("cbbq://app/rewards")))
        idle()
        assertEquals(R.id.nav_dashboard_rewards, dashboard.navController.currentDestination?.id)
    }

    /** The remote value as Remote Config would hold it after a recent fetch (no network is reached). */
    private fun remoteForcedUpdate(value: String) {
        val appId = app.getString(R.string.google_app_id)
        app.getSharedPreferences("frc_${appId}_firebase_settings", Context.MODE_PRIVATE).edit()
            .putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit()
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_forced_update" to value))
        assertTrue(waitFor { task.isComplete })
    }

    // Job 81: a remote version above 4.9.0 shows the update prompt, which can't be dismissed.
    @Test
    fun newerRemoteVersionForcesUpdate() {
        remoteForcedUpdate("4.10.0")
        val dashboard = openDashboard().get()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(dashboard).nextStartedActivity?.action)
    }

    // Job 81, rule: the same version, or a value that is no version, shows nothing.
    @Test
    fun sameOrBadRemoteVersionShowsNothing() {
        remoteForcedUpdate("4.9.0")
        openDashboard()
        assertFalse(waitFor(1500) { ShadowDialog.getLatestDialog() != null })
        remoteForcedUpdate("latest")
        openDashboard()
        assertFalse(waitFor(1500) { ShadowDialog.getLatestDialog() != null })
    }

    // Job 80: with no connection the dashboard opens the blocking alert; it stays until a network is back.
    @Test
    fun noConnectionShowsBlockingScreen() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val dashboard = openDashboard { shadowOf(connectivity).setActiveNetworkInfo(null) }.get()
        val started = generateSequence { shadowOf(dashboard).nextStartedActivity }
            .first { it.component?.className == FullScreenAlertActivity::class.java.name }
        val alert = Robolectric.buildActivity(FullScreenAlertActivity::class.java, started).setup().visible().get()
        idle()
        val (_, texts) = StartHarness.saveScreen(alert, java.io.File("target/dashboard"), "no-connection")
        assertTrue(texts.any { it.startsWith("No internet connection") })
        alert.onBackPressed()
        assertFalse(alert.isFinishing)
        shadowOf(connectivity).networkCallbacks.filterIsInstance<NetworkAvailableCallback>().single()
            .onAvailable(ShadowNetwork.newInstance(1))
        assertTrue(alert.isFinishing)
    }

    // Job 82: the rate prompt shows once per version; "not really" leads to the feedback dialog.
    @Test
    fun ratePromptShowsOncePerVersion() {
        val dashboard = openDashboard().get()
        val home = dashboard.home()
        AppReviewManager.attemptToShow(home, false)
        idle()
        val prompt = home.childFragmentManager.findFragmentByTag("MainAppreviewDialog") as DialogFragment
        assertTrue(prompt.dialog!!.isShowing)
        prompt.requireView().findViewById<View>(R.id.negativeButton).performClick()
        idle()
        assertNull(home.childFragmentManager.findFragmentByTag("MainAppreviewDialog"))
        assertNotNull(home.childFragmentManager.findFragmentByTag("NegativeFeedbackDialog"))

        AppReviewManager.attemptToShow(home, false)
        idle()
        assertNull(home.childFragmentManager.findFragmentByTag("MainAppreviewDialog"))
    }

    // Job 82: "yes" asks for a rating in the store; "do not ask" is remembered.
    @Test
    fun ratePromptYesAsksForRatingAndDoNotAskIsRemembered() {
        val home = openDashboard().get().home()
        AppReviewManager.attemptToShow(home, false)
        idle()
        (home.childFragmentManager.findFragmentByTag("MainAppreviewDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.positiveButton).performClick()
        idle()
        assertNotNull(home.childFragmentManager.findFragmentByTag("AppReviewRateDialog"))

        AppReviewManager.attemptToShow(home, true)
        idle()
        (home.childFragmentManager.findFragmentByTag("MainAppreviewDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.doNotAskButton).performClick()
        idle()
        assertTrue(app.getSharedPreferences("app_review", Context.MODE_PRIVATE).getBoolean("app_review_do_not_ask_again", false))
    }

    // Job 84: an in-app message that reaches the messaging SDK's manager shows over the dashboard.
    @Test
    fun inAppMessageShowsOverDashboard() {
        val dashboard = openDashboard().get()
        val message = com.braze.models.inappmessage.InAppMessageModal().apply { this.message = "Double points today" }
        com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance().addInAppMessage(message)
        com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
        assertTrue(waitFor {
            val (_, texts) = StartHarness.saveScreen(dashboard, java.io.File("target/dashboard"), "in-app")
            texts.contains("Double points today")
        })
    }

    // The shell: the drawer shows the guest block and the version; its log-in item starts that screen.
    @Test
    fun guestDrawerOffersLogInAndShowsVersion() {
        val dashboard = openDashboard().get()
        dashboard.binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false)
        idle()
        assertTrue(dashboard.shown(R.id.logInBtn) && dashboard.shown(R.id.signUpBtn))
        assertFalse(dashboard.shown(R.id.signOutBtn))
        assertEquals("Version 4.9.0", dashboard.findViewById<TextView>(R.id.versionNumber).text.toString())
        dashboard.findViewById<View>(R.id.logInBtn).performClick()
        idle()
        assertEquals("com.seltatix.drabelio.feature.authentication.signin.LogInActivity",
            shadowOf(dashboard).nextStartedActivity?.component?.className)
    }

    /** A real tap: a touch dispatched to the window at the centre of [view]. */
    private fun Activity.tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle()
    }

    private fun View.rect() = Rect().also { getGlobalVisibleRect(it) }

    // The shell: toolbar on top, the screen between it and the bottom tabs; a tap on a tab swaps the screen.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bottomTabSwapsTheScreen() {
        val dashboard = openDashboard().get()
        val host = dashboard.findViewById<View>(R.id.fragmentNavigationHost).rect()
        val bar = dashboard.binding.dashboardBottomNavigationBar
        assertTrue(dashboard.binding.toolbarContainer.root.rect().bottom <= host.top && host.bottom <= bar.rect().top)
        dashboard.tap(bar.findViewById(R.id.nav_dashboard_rewards))
        assertEquals(R.id.nav_dashboard_rewards, dashboard.navController.currentDestination?.id)
        // The Rewards screen has auth buttons of its own (same ids): the shown fragment tells the screens apart.
        assertTrue(dashboard.home() is DashboardOffersFragment && dashboard.home().requireView().isShown)
        StartHarness.saveScreen(dashboard, File("target/dashboard"), "rewards-guest")
    }
}
