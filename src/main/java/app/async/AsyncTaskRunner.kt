package app.async

import android.os.Handler
import android.os.Looper
import logging.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the main thread. [execute] reports the outcome back on the main thread: the
 * completion gets null on success, or whatever the work threw.
 */
object AsyncTaskRunner {
    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "AsyncTaskRunner").apply { isDaemon = true }
    }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [runnable] in the background, then [completion] on the main thread with its error or null. */
    @JvmStatic
    fun execute(runnable: () -> Unit, completion: (Throwable?) -> Unit) {
        executor.execute {
            val error = try {
                runnable()
                null
            } catch (e: Throwable) {
                e
            }
            mainHandler.post { completion(error) }
        }
    }

    /** Runs [runnable] in the background with no completion; a failure is only logged. */
    @JvmStatic
    fun submit(runnable: () -> Unit) {
        executor.execute {
            try {
                runnable()
            } catch (e: Throwable) {
                Logger.exception(e)
            }
        }
    }
}
