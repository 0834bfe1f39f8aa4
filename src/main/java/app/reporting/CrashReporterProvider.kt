package app.reporting

import timber.log.Timber

/** Records failures the app handles but still wants to know about. */
fun interface CrashReporter {
    fun recordException(throwable: Throwable)
}

object CrashReporterProvider {
    private val timberReporter = CrashReporter { Timber.e(it) }

    @JvmStatic
    fun getReporter(): CrashReporter = timberReporter
}
