/*
 * Uploads stored ANR reports and starts the watchdog that records new ones. start runs once per
 * process: it sets a shared flag, sends saved reports when automatic app-event logging is on, and
 * then starts AnrWatchdog. sendReports loads the report files, drops invalid ones, sorts them and
 * uploads up to five under "anr_reports". When the response reports success, the loaded reports
 * are cleared.
 */
package app.anr

import fensatix.FensaTix
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException
import com.facebook.GraphResponse
import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (FensaTix.isShielded(AnrReporter::class.java)) return
        try {
            // getAndSet returns the old value, so only the first call gets past here. The flag is
            // set before any other work, so a call that fails later is not retried.
            if (started.getAndSet(true)) {
                return
            }
            
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            
            
            // The watchdog starts whether or not reports were sent.
            AnrWatchdog.start()
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (FensaTix.isShielded(AnrReporter::class.java)) return
        try {
            // Returns before any file is listed, so nothing is read or sent while data processing
            // is restricted.
            if (Utility.isDataProcessingRestricted) return
            val files = InstrumentUtility.listAnrReportFiles()
            val reports = files.map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith { first, second -> compareReports(first, second) }
            // upload at most five reports
            val toSend = JSONArray().apply {
                for (i in 0 until minOf(reports.size, 5)) put(reports[i])
            }
            
            InstrumentUtility.sendReports("anr_reports", toSend) { response ->
                onUploadResponse(reports, response)
            }
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrReporter::class.java)
        }
    }
    
    private fun compareReports(first: InstrumentData, second: InstrumentData): Int {
        if (FensaTix.isShielded(AnrReporter::class.java)) return 0
        // A shielded class or a throwing compareTo gives 0, so the pair counts as equal, and
        // sortedWith, which is stable, keeps them in load order.
        return try {
            first.compareTo(second)
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrReporter::class.java)
            0
        }
    }
    
    private fun onUploadResponse(reports: List<InstrumentData>, response: GraphResponse) {
        if (FensaTix.isShielded(AnrReporter::class.java)) return
        try {
            // A missing or non-boolean "success" key makes getBoolean throw JSONException, which
            // is caught below, so nothing is cleared. A null jsonObject fails the check as well.
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                reports.forEach { it.clear() }
            }
        } catch (e: JSONException) {
            // Ignore
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrReporter::class.java)
        }
    }
}
