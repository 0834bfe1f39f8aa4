package start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.facebook.FacebookSdk
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The runner installs the manifest's content providers as the host does: Firebase and Facebook are
 * initialized before any application code runs. (A plain Application here, so this checks the runner
 * alone.)
 */
@RunWith(HostStartRunner::class)
@Config(application = Application::class)
class HostStartRunnerTest {
    @Test
    fun firebaseAndFacebookAreInitializedByTheirProviders() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(FirebaseApp.getApps(context).isNotEmpty())
        assertTrue(FacebookSdk.isInitialized())
    }
}
