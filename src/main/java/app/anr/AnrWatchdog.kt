/*
 * Polls every 500 ms for this app being listed as not responding, and saves the main thread's
 * stack as an instrument report. start schedules checkForAnr on a single-thread scheduler.
 * checkForAnr fetches the ActivityManager and passes it to reportProcessErrors, which compares
 * each trace with the last one saved.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import fensatix.FensaTix
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrWatchdog {
    /**
     * Read once when the object is initialised, and compared with each error entry's uid so that
     * only entries for this app's uid are handled.
     */
    private val uid = Process.myUid()
    
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    
    /**
     * Starts empty, so the first matching trace is saved. A trace equal to the previously saved
     * one is skipped, so repeated checks of an unchanged hang save a single report.
     */
    private var lastStack: String? = ""
    
    private val checkTask = Runnable { checkForAnr() }
    
    private fun checkForAnr() {
        if (FensaTix.isShielded(AnrWatchdog::class.java)) return
        try {
            val context = FacebookSdk.getApplicationContext()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportProcessErrors(am)
        } catch (e: Exception) {
            // ignore
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrWatchdog::class.java)
        }
    }
    
    @JvmStatic
    fun reportProcessErrors(am: ActivityManager?) {
        if (FensaTix.isShielded(AnrWatchdog::class.java)) return
        try {
            am?.processesInErrorState?.forEach { pi ->
                // condition 2: this process is not responding
                if (pi.condition == 2 && pi.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread
                    val trace = InstrumentUtility.getStackTrace(mainThread)
                    // A trace is saved only when isSDKRelatedThread accepts the main thread, and
                    // lastStack changes only when a report is saved.
                    if (trace != lastStack && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                        lastStack = trace
                        InstrumentData.Builder.build(pi.shortMsg, trace).save()
                    }
                }
            }
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrWatchdog::class.java)
        }
    }
    
    @JvmStatic
    fun start() {
        if (FensaTix.isShielded(AnrWatchdog::class.java)) return
        try {
            // The initial delay of 0 makes the first check run at once. Each call to start adds
            // another repeating task.
            scheduler.scheduleAtFixedRate(checkTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrWatchdog::class.java)
        }
    }
}
