package start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The README's start command: `mvn -o -q test -Dtest=StartTheApp`. Starts the replacement server on
 * 127.0.0.1:8089 (where the host strings point), launches the app from the manifest's launcher
 * intent, follows it to the first screen it shows and saves that screen's window as
 * target/start/first-screen.png and its visible texts as target/start/first-screen.txt.
 */
@RunWith(HostStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTheApp {
    @Test
    fun start() {
        val server = StubServer(8089).start()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val (launcher, next) = StartHarness.launch(app)
            val screen = if (next == null) launcher
                else Robolectric.buildActivity(StartHarness.activityClass(next), next).setup().visible().get()
            val (png, texts) = StartHarness.saveScreen(screen, File("target/start"), "first-screen")
            println("First screen: ${screen.javaClass.name}\nSaved: $png\nVisible texts:\n" + texts.joinToString("\n"))
        } finally {
            server.stop()
        }
    }
}
