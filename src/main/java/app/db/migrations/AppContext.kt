package app.db.migrations

import android.content.Context

/**
 * The application context for code that has no other way to reach one. Set once at start-up by
 * DrabeLioApplication; reading context before that throws.
 */
object AppContext {
    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
