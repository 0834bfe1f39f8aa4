package app.db.migrations

import android.content.Context
import java.io.File

/**
 * The application context for code that has no other way to reach one. Set once at start-up by
 * DrabeLioApplication; reading context before that throws.
 */
object AppContext {
    @JvmStatic
    lateinit var context: Context
        private set

    /** The app's log file, in its private files directory; the debug panel shares it by e-mail. */
    @JvmStatic
    val logFile: File
        get() = File(context.filesDir, "app.log")

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
