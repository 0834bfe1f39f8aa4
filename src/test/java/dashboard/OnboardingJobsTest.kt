/*
 * Drives the first-run onboarding pager through the app's own start route and checks where each
 * exit leads. Each test opens the activity that the launcher picks, moves between pages with the
 * arrow buttons, and taps the page buttons. Robolectric shows no permission dialog, so the tests
 * answer permission requests by calling onRequestPermissionsResult themselves. Results are read
 * from the next started activity, from shared-preference flags, from Radar's tracking state and
 * from which enabled or enable view is shown. A stub server on port 8089 is started before each
 * test and stopped after it.
 */
package dashboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.zipscene.mobile.sns.R
import io.radar.sdk.Radar
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartHarness
import stubserver.StubServer
import java.time.Duration

/** Onboarding as the first run reaches it: the pager, its permission pages and its exits. */
@RunWith(start.HostStartRunner::class)
class OnboardingJobsTest {
    /**
     * Replaced before every test; the tests here only need it running and never call it.
     */
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Runs the main-looper tasks that fall due within one second of virtual time, so posted work
     * such as page scrolls and activity starts settles before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The first run's route: the launcher starts OnBoarding, shown as the app starts it. */
    private fun openOnBoarding(): Activity {
        // The first element of the launch result is ignored; only the intent that the launcher
        // would start next is used.
        val (_, next) = StartHarness.launch(app)
        // Fails before any activity is built if the launcher routes anywhere but onboarding.
        assertEquals(StartHarness.ON_BOARDING, next?.component?.className)
        // setup() drives create, start and resume, and visible() attaches the window, without
        // which isShown stays false for every view.
        val activity = Robolectric.buildActivity(StartHarness.activityClass(next!!), next).setup().visible().get()
        idle()
        return activity
    }

    /**
     * performClick runs the listener synchronously; the idle that follows lets whatever it posted
     * take effect.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Counts taps from the current page but asserts an absolute index, so it only holds when
     * called on page 0; walkTo(3) taps the right arrow three times and expects index 3.
     */
    private fun Activity.walkTo(page: Int) {
        repeat(page) { click(R.id.buttonScrollRight) }
        assertEquals(page, findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    /**
     * False when the preference file or key is missing, which is the case before onboarding ends.
     */
    private val onboardingDone
        get() = app.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).getBoolean("ON_BOARDING_COMPLETED_FLAG_KEY", false)

    // Job 2: next, next, next reaches the last page, whose skip link continues as a guest.
    @Test
    fun lastPageContinuesAsGuestToDashboard() {
        val onBoarding = openOnBoarding()
        // The first page hides the back arrow.
        assertEquals(View.GONE, onBoarding.findViewById<View>(R.id.buttonScrollLeft).visibility)
        onBoarding.walkTo(3)
        // Index 3 is the last page, where the forward arrow is gone and the exits are offered.
        assertEquals(View.GONE, onBoarding.findViewById<View>(R.id.buttonScrollRight).visibility)
        onBoarding.click(R.id.skipTextButton)
        assertEquals(StartHarness.DASHBOARD, shadowOf(onBoarding).nextStartedActivity?.component?.className)
        assertTrue(onboardingDone)
        assertTrue(onBoarding.isFinishing)
    }

    // Job 2: the last page's log-in and sign-up buttons start those screens; back steps a page back.
    @Test
    fun lastPageLogInAndSignUpStartTheirScreens() {
        val onBoarding = openOnBoarding()
        onBoarding.walkTo(3)
        // The back arrow steps one page back; the forward tap then returns to the last page, where
        // the log-in button lives.
        onBoarding.click(R.id.buttonScrollLeft)
        assertEquals(2, onBoarding.findViewById<ViewPager>(R.id.viewPager).currentItem)
        onBoarding.click(R.id.buttonScrollRight)
        onBoarding.click(R.id.onboardingLoginButton)
        assertEquals("com.seltatix.drabelio.feature.authentication.signin.LogInActivity",
            shadowOf(onBoarding).nextStartedActivity?.component?.className)
        // Leaving through log-in also marks onboarding done, the same as skipping does.
        assertTrue(onboardingDone)

        // The completed flag is now set, so the second instance is built from an explicit intent
        // instead of through the launcher.
        val again = openOnBoardingAgain()
        again.walkTo(3)
        again.click(R.id.onboardingSignUpButton)
        assertEquals("com.seltatix.drabelio.feature.authentication.signup.SignUpActivity",
            shadowOf(again).nextStartedActivity?.component?.className)
    }

    /**
     * Class.forName throws if the name in ON_BOARDING does not resolve; idle runs once the
     * activity is visible.
     */
    private fun openOnBoardingAgain(): Activity {
        val intent = android.content.Intent(app, Class.forName(StartHarness.ON_BOARDING))
        return Robolectric.buildActivity(StartHarness.activityClass(intent), intent).setup().visible().get().also { idle() }
    }

    // Job 3: allowing location on the first page starts trip tracking and shows the enabled state.
    @Test
    fun allowingLocationStartsTracking() {
        val onBoarding = openOnBoarding()
        assertTrue(onBoarding.findViewById<View>(R.id.onboardingEnableLocations).isShown)
        onBoarding.click(R.id.onboardingEnableLocations)
        // The shadow records the request that the tap made; its request code is passed back below
        // so the activity's handler recognises the result.
        val request = shadowOf(onBoarding).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions)
        // Tracking stays off until a result is delivered.
        assertFalse(Radar.isTracking())

        // Granting in the shadow application first means any permission check that the result
        // handler makes agrees with the grant results passed in.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        onBoarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue(Radar.isTracking())
        assertTrue(onBoarding.findViewById<View>(R.id.onboardingLocationsEnbaled).isShown)
        assertFalse(onBoarding.findViewById<View>(R.id.onboardingEnableLocations).isShown)
    }

    // Job 3, refused: neither location granted opens the settings prompt and tracking stays off.
    @Test
    fun refusingLocationOffersSettings() {
        val onBoarding = openOnBoarding()
        onBoarding.click(R.id.onboardingEnableLocations)
        val request = shadowOf(onBoarding).lastRequestedPermission
        onBoarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        // No permission is granted here, so both entries report a denial.
        idle()
        // The dialog that is showing is the prompt pointing to settings.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertFalse(Radar.isTracking())
        assertTrue(onBoarding.findViewById<View>(R.id.onboardingEnableLocations).isShown)
    }

    // Job 4: the push page asks for POST_NOTIFICATIONS; once allowed it shows the enabled state.
    @Test
    fun allowingPushShowsEnabled() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // With notifications off, the push page starts out offering its enable button.
        notifications.setNotificationsEnabled(false)
        val onBoarding = openOnBoarding()
        // Index 2 is the push page.
        onBoarding.walkTo(2)
        assertTrue(onBoarding.findViewById<View>(R.id.onboardingEnablePushNotifications).isShown)
        onBoarding.click(R.id.onboardingEnablePushNotifications)
        val request = shadowOf(onBoarding).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Both the permission and the notification manager's enabled state are set, so whatever
        // the page reads afterwards reports push as on.
        notifications.setNotificationsEnabled(true)
        onBoarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue(onBoarding.findViewById<View>(R.id.onboardingEnabledPushNotifications).isShown)
        assertFalse(onBoarding.findViewById<View>(R.id.onboardingEnablePushNotifications).isShown)
    }

    // Job 4, refused: the refusal is remembered and the page no longer offers the button.
    @Test
    fun refusingPushIsRemembered() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val onBoarding = openOnBoarding()
        onBoarding.walkTo(2)
        onBoarding.click(R.id.onboardingEnablePushNotifications)
        val request = shadowOf(onBoarding).lastRequestedPermission
        onBoarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // A denial is stored as pushNotificationsDisabled in its own preference file.
        assertTrue(app.getSharedPreferences("PushNotificationsSharedPreferences", Context.MODE_PRIVATE).getBoolean("pushNotificationsDisabled", false))

        // A fresh instance reads that stored refusal and shows neither the button nor the enabled
        // state.
        val again = openOnBoardingAgain()
        again.walkTo(2)
        assertFalse(again.findViewById<View>(R.id.onboardingEnablePushNotifications).isShown)
        assertFalse(again.findViewById<View>(R.id.onboardingEnabledPushNotifications).isShown)
    }
}
