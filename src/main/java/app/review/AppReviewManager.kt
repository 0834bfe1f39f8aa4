/*
 * Decides whether to show the in-app review dialog and keeps the decision state in one private
 * preferences file. A caller usually goes through showAfterDelay, which waits and then calls
 * attemptToShow. That method shows the dialog only when the user has not opted out, the current
 * app version has not already been reviewed, and enough time has passed since the last showing.
 * Each showing records the version and the time. The dialog itself writes the opt-out flag through
 * setDoNotAskAgain.
 */
package app.review

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

object AppReviewManager {

    /**
     * Minimum gap between two showings, unless bypassChecks is set.
     */
    private val reviewIntervalMillis = TimeUnit.DAYS.toMillis(30)

    /**
     * Stores the version and time of a showing, which the version and interval checks read back
     * later.
     */
    private fun recordReview(preferences: SharedPreferences, appVersion: String) {
        preferences.edit()
            .putString(Prefs.KEY_LAST_REVIEW_VERSION, appVersion)
            .putLong(Prefs.KEY_LAST_REVIEW_TIME_MS, System.currentTimeMillis())
            .apply()
    }

    private fun getAppVersion(context: Context) =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    private fun isDoNotAskAgain(preferences: SharedPreferences) =
        preferences.getBoolean(Prefs.KEY_DO_NOT_ASK_FOR_REVIEW, false)

    /**
     * With nothing recorded the default of 0 passes. A showing at time T passes again only after T
     * plus 30 days, because the comparison is strict.
     */
    private fun isIntervalPassed(preferences: SharedPreferences, timeToPass: Long) =
        preferences.getLong(Prefs.KEY_LAST_REVIEW_TIME_MS, 0L).let {
            it < System.currentTimeMillis() - timeToPass
        }

    /**
     * With no version recorded, the "no-version" default does not match a normal version name, so
     * the check reports not reviewed.
     */
    private fun isVersionReviewed(preferences: SharedPreferences, versionName: String) =
        preferences.getString(Prefs.KEY_LAST_REVIEW_VERSION, "no-version")
            .let { lastReviewedVersion ->
                versionName == lastReviewedVersion
            }

    private fun getPreferences(context: Context) =
        context.applicationContext.getSharedPreferences("app_review", Context.MODE_PRIVATE)

    @SuppressLint("BinaryOperationInTimber")
    fun attemptToShow(fragment: Fragment, bypassChecks: Boolean) {
        // Showing a dialog from a fragment that is not resumed is skipped instead of being
        // deferred.
        if (!fragment.isResumed) return
        val preferences = getPreferences(fragment.requireContext())
        val appVersion = getAppVersion(fragment.requireContext())
        Logger.log(
            "attemptToShow($appVersion) isStopAsking = ${isDoNotAskAgain(preferences)} " +
                    "isVersionReviewed = ${isVersionReviewed(preferences, appVersion)} " +
                    "isTimePassed = ${isIntervalPassed(preferences, reviewIntervalMillis)} " +
                    "bypassChecks = $bypassChecks"
        )
        val shouldShow =
            isDoNotAskAgain(preferences).not() &&
                    isVersionReviewed(preferences, appVersion).not() &&
                    isIntervalPassed(preferences, reviewIntervalMillis)
        // The state is recorded even when bypassChecks forced the dialog, so it restarts the
        // 30-day wait.
        if (bypassChecks || shouldShow) {
            MainAppReviewDialog.show(fragment.childFragmentManager)
            recordReview(preferences, appVersion)
        }
    }

    fun showAfterDelay(
        fragment: Fragment,
        showingDelayMs: Long = 3000,
        bypassChecks: Boolean = false
    ): Job {
        // The launch is tied to the fragment's lifecycle, so it is cancelled if the fragment is
        // destroyed during the delay. The returned Job lets the caller cancel it earlier.
        return fragment.lifecycleScope.launch {
            try {
                delay(showingDelayMs)
                attemptToShow(fragment, bypassChecks)
            } catch (t: Throwable) {
                Logger.error(t, "Failed to show AppReview dialog.")
            }
        }
    }

    /**
     * Writes to the same file name that getPreferences reads, so attemptToShow sees the opt-out.
     */
    fun setDoNotAskAgain(context: Context) =
        context.getSharedPreferences(Prefs.NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(Prefs.KEY_DO_NOT_ASK_FOR_REVIEW, true).apply()

    private object Prefs {
        const val NAME = "app_review"
        const val KEY_DO_NOT_ASK_FOR_REVIEW = "app_review_do_not_ask_again"
        const val KEY_LAST_REVIEW_VERSION = "app_last_review_version"
        const val KEY_LAST_REVIEW_TIME_MS = "app_last_review_time_ms"
    }
}
