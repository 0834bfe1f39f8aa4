/*
 * Installs a process-wide uncaught-exception handler that analyses and saves exceptions
 * InstrumentUtility classifies as SDK-related, then always passes the exception to whichever
 * handler was installed before it. enable() is the only way in: it first uploads saved crash
 * reports when automatic app-event logging is on, then installs the handler once, and later calls
 * only log a warning. An upload loads saved report files, keeps the valid ones, sorts them and
 * sends at most five. Reports are cleared only after a successful server reply.
 */
package app.crashreport

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so the only instance comes from enable(); defaultHandler is the
 * previously installed handler and may be null.
 */
class CrashHandler private constructor(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {

        // Only SDK-related exceptions are analysed and saved; any other exception goes straight on
        // to the previous handler.
        if (InstrumentUtility.isSDKRelatedException(e)) {

            ExceptionAnalyzer.execute(e)

            val errorReporter = InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport)
            // The report is saved here rather than sent; sending happens in uploadCrashReports
            // during a later enable() call.
            errorReporter.save()
        }

        // Chaining keeps whatever the earlier handler did with the crash; if there was none,
        // nothing further happens to the exception here.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG = CrashHandler::class.java.canonicalName
        /**
         * Non-null once enable() has installed the handler, and used to stop it being installed
         * twice.
         */
        private var instance: CrashHandler? = null

        private fun uploadCrashReports() {
            // Returns before any file is read or anything is sent.
            if (Utility.isDataProcessingRestricted) {
                return
            }

            // Get all file items and convert to AnrReports.
            val reports = InstrumentUtility.listExceptionReportFiles().map { InstrumentData.Builder.load(it) }.filter { it.isValid }

            // Now sort the reports.
            // Here only limited number of reports will be uploaded.
            val validReports = reports.sortedWith { c, o -> compareReports(c, o) }

            // Build up the upload data for uploading.
            val jsonArray = JSONArray()
            // Caps one upload at five reports; with 8 valid reports, only indices 0 to 4 are sent.
            for (i in 0 until minOf(validReports.size, 5)) {
                jsonArray.put(validReports[i])
            }

            // Uploading the JSONArray, if the response is ok, mark the valid reports as uploaded.
            InstrumentUtility.sendReports("crash_reports", jsonArray) { response -> onUploadResponse(validReports, response) }
        }

        /**
         * Delegates to InstrumentData's own compareTo, so that ordering decides which reports fall
         * inside the first five.
         */
        private fun compareReports(c: InstrumentData, o: InstrumentData) = c.compareTo(o)

        private fun onUploadResponse(validReports: List<InstrumentData>, response: GraphResponse) {
            try {
                // Clears the reports handed in only when there is no error and the body has
                // success == true; a missing body gives null, and a missing "success" key throws
                // JSONException, which is ignored, so nothing is cleared.
                if (response.error == null && response.jsonObject?.getBoolean("success") == true) { // mark as uploaded
                    for (report in validReports) {
                        report.clear()
                    }
                }
            } catch (e: JSONException) {
            }
        }

        /**
         * Synchronized, so two concurrent calls cannot both see instance == null and install two
         * handlers.
         */
        @Synchronized
        @JvmStatic
        fun enable() {
            // Report crash
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                // Runs on every call, including repeat calls that then stop at the "Already
                // enabled!" check below.
                uploadCrashReports()
            }

            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            // Captured before it is replaced so the new handler can forward every exception to it.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(defaultUncaughtExceptionHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
