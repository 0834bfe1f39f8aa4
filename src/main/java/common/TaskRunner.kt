package common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs small jobs off the calling thread, one after another on a single background thread.
 */
object TaskRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "TaskRunner").apply { isDaemon = true }
    }

    fun run(task: () -> Unit) {
        executor.execute(task)
    }
}
