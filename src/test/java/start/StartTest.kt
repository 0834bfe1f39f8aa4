package start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The start routes to each of its three screens from the state that leads there, with the app's own
 * Application (from the manifest) and the replacement server where the host strings point.
 */
@RunWith(HostStartRunner::class)
class StartTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun firstRunGoesToOnBoarding() {
        val (launcher, next) = StartHarness.launch(app)
        assertEquals(StartHarness.ON_BOARDING, next?.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun onboardingDoneGoesToDashboard() {
        // As OnBoardingRepositoryImpl.markOnBoardingCompleted stores it.
        StartHarness.onboardingDone(app)
        val (launcher, next) = StartHarness.launch(app)
        assertEquals(StartHarness.DASHBOARD, next?.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun signedInButNotEnabledGoesToCompleteProfile() {
        StartHarness.signUpWithoutFavoriteStore(app, "start@example.com", "secret1")
        val (launcher, next) = StartHarness.launch(app)
        assertEquals(StartHarness.COMPLETE_PROFILE, next?.component?.className)
        assertTrue(launcher.isFinishing)
    }
}
