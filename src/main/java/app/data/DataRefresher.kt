/*
 * Tracks one background download per ServiceType using three lists: succeeded, failed and in
 * progress. A download starts only when the refresh is forced or the type is listed as failed, and
 * only if it is not already running. refreshAllData and invalidateServices drive this. Each task's
 * second callback goes to onDownloadFinished, which updates the lists, stores a timestamp on
 * success and posts DataDownloaded on EventBus. Separately, checkForcedUpdate reads a minimum
 * version from Firebase Remote Config and shows a blocking update dialog when the app's hard-coded
 * version is lower.
 */
package app.data

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import app.async.ActivityTracker
import app.async.AsyncTaskRunner
import modes.CacheMode
import constants.EventType
import app.common.Version
import app.core.EmptyHolder
import app.core.LegacyCleanup
import app.core.OrderCache
import app.db.migrations.EventBus
import logging.Logger
import app.model.store.UserProfile
import app.util2.ActivityUtils
import app.dialogs.DialogHelper
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R

object DataRefresher {

    /**
     * type is used both as the SharedPreferences key for the last update time and as the log
     * prefix; each value equals its enum name.
     */
    enum class ServiceType(var type: String) {
        UserData("UserData"),
        AccountStatus("AccountStatus"),
        AccountHistory("AccountHistory"),
        CheckInHistory("CheckInHistory"),
        Notifications("Notifications"),
        GiftCards("GiftCards"),
        RecentOrders("RecentOrders"),
        FavoriteOrders("FavoriteOrders"),
        RichMessages("RichMessages")
    }

    /**
     * A type is added only by onDownloadFinished after a download with no throwable.
     */
    private val successfulServices: MutableList<ServiceType> = ArrayList()
    /**
     * Acts as the "needs download" set: a non-forced refresh starts only the types listed here.
     */
    private val failedServices: MutableList<ServiceType> = ArrayList()
    /**
     * Blocks a second start of the same type until onDownloadFinished removes it.
     */
    private val inProgressServices: MutableList<ServiceType> = ArrayList()

    /**
     * Marks each type as failed so the non-forced refresh below picks it up; because it is also
     * removed from in-progress, invalidating RecentOrders while it downloads starts a second
     * RecentOrders download.
     */
    fun invalidateServices(vararg serviceTypes: ServiceType) {
        for (s in serviceTypes) {
            successfulServices.remove(s)
            failedServices.add(s)
            inProgressServices.remove(s)
        }
        refreshAllData(false)
    }

    fun saveLastUpdateTime(key: String?) {
        // Timestamps go to the "lastTimeUpdates" preferences file, keyed by the service's type
        // string; commit() writes synchronously.
        val editor: SharedPreferences.Editor = DrabeLioApplication.application.getSharedPreferences("lastTimeUpdates", MODE_PRIVATE).edit()
        editor.putLong(key, System.currentTimeMillis())
        editor.commit()
    }

    /**
     * When forced, all six types below start, because the lists were just cleared. When not
     * forced, only types in failedServices start, so on a fresh start with empty lists
     * refreshAllData(false) starts nothing.
     */
    fun refreshAllData(isForceDownload: Boolean) {
        // Returns before touching the lists, so types marked failed by invalidateServices are
        // still retried after a later sign-in.
        if (!DrabeLioApplication.isUserSignedIn) {
            return
        }

        // When isForceDownload == true, reset all collections we have loaded until now
        if (isForceDownload) {
            // Clearing inProgressServices too means a forced refresh restarts types that are still
            // downloading.
            successfulServices.clear()
            failedServices.clear()
            inProgressServices.clear()
        }

        // The !! throws if the signed-in user has no profile.
        val user: UserProfile = DrabeLioApplication.appComponent.getUserRepository().getCurrentUser()!!
        refreshAccountStatus(isForceDownload, user)
        refreshAccountHistory(isForceDownload)
        refreshNotifications(isForceDownload)
        refreshCheckInHistory(isForceDownload)
        refreshRecentOrders(isForceDownload, user)
        refreshFavoriteOrders(isForceDownload, user)
    }

    /***********************         FAVORITE ORDERS     */ // region FavoriteOrders
    private fun refreshFavoriteOrders(isForceDownload: Boolean, user: UserProfile) {
        // tryStartDownload marks the type as in progress before the task is handed over, so a
        // refresh in between does not start it again.
        if (tryStartDownload(isForceDownload, ServiceType.FavoriteOrders)) {
            // The second lambda receives the throwable and ends the download through
            // onDownloadFinished.
            AsyncTaskRunner.execute({ fetchFavoriteOrders() }
            ) { e -> onFavoriteOrdersError(e) }
        }
    }

    private fun fetchFavoriteOrders() {
        // Uses CacheMode.OriginalData, unlike the CachedData of the other fetches; the returned
        // value is not used here.
        OrderCache.getInstance().getFavoriteOrders(CacheMode.OriginalData)
    }

    private fun onFavoriteOrdersError(e: Throwable?) {
        onDownloadFinished(ServiceType.FavoriteOrders, e)
    }

    // endregion
    /***********************         RECENT ORDERS     */ // region RecentOrders
    private fun refreshRecentOrders(isForceDownload: Boolean, user: UserProfile) {
        if (tryStartDownload(isForceDownload, ServiceType.RecentOrders)) {
            AsyncTaskRunner.execute({ fetchRecentOrders() }
            ) { e -> onRecentOrdersError(e) }
        }
    }

    private fun fetchRecentOrders() {
        OrderCache.getInstance().getRecentOrders(CacheMode.OriginalData)
    }

    private fun onRecentOrdersError(e: Throwable?) {
        onDownloadFinished(ServiceType.RecentOrders, e)
    }

    // endregion
    /***********************         NOTIFICATION    */ // region   Notifications
    private fun refreshNotifications(isForceDownload: Boolean) {
        if (tryStartDownload(isForceDownload, ServiceType.Notifications)) {
            AsyncTaskRunner.execute({ fetchNotifications() }
            ) { e -> onNotificationsError(e) }
        }
    }

    private fun fetchNotifications() {
        // LegacyCleanup runs every time this download starts, before the throw.
        LegacyCleanup.run()
        val cacheMode = CacheMode.CachedData
        // this download always fails
        throw NullPointerException()
    }

    private fun onNotificationsError(e: Throwable?) {
        onDownloadFinished(ServiceType.Notifications, e)
    }

    // endregion
    /***********************         CHECK IN HISTORY             */
    // region CheckInHistory
    private fun refreshCheckInHistory(isForceDownload: Boolean) {
        if (tryStartDownload(isForceDownload, ServiceType.CheckInHistory)) {
            AsyncTaskRunner.execute({ fetchCheckInHistory() }
            ) { e -> onCheckInHistoryError(e) }
        }
    }

    private fun fetchCheckInHistory() {
        val user = EmptyHolder.getCurrent()
        val cacheMode = CacheMode.CachedData
        // this download always fails
        throw NullPointerException()
    }

    private fun onCheckInHistoryError(e: Throwable?) {
        onDownloadFinished(ServiceType.CheckInHistory, e)
    }

    // endregion
    /***********************         ACCOUNT HISTORY             */ // region AccountHistory
    private fun refreshAccountHistory(isForceDownload: Boolean) {
        if (tryStartDownload(isForceDownload, ServiceType.AccountHistory)) {
            AsyncTaskRunner.execute({ fetchAccountHistory() }
            ) { e -> onAccountHistoryError(e) }
        }
    }

    private fun fetchAccountHistory() {
        val user = EmptyHolder.getCurrent()
        val cacheMode = CacheMode.CachedData
        // this download always fails
        throw NullPointerException()
    }

    private fun onAccountHistoryError(e: Throwable?) {
        onDownloadFinished(ServiceType.AccountHistory, e)
    }

    // endregion
    /***********************         ACCOUNT STATUS         */ // region AccountStatus
    private fun refreshAccountStatus(isForceDownload: Boolean, user: UserProfile) {
        if (tryStartDownload(isForceDownload, ServiceType.AccountStatus)) {
            AsyncTaskRunner.execute({ fetchAccountStatus() }
            ) { e -> onAccountStatusError(e) }
        }
    }

    private fun fetchAccountStatus() {
        val user = EmptyHolder.getCurrent()
        val cacheMode = CacheMode.CachedData
        // this download always fails
        throw NullPointerException()
    }

    private fun onAccountStatusError(e: Throwable?) {
        onDownloadFinished(ServiceType.AccountStatus, e)
    }

    // endregion
    /***********************         UTILS          */
    // region Utils
    private fun tryStartDownload(isForceDownload: Boolean, serviceType: ServiceType): Boolean {
        // Worked cases: not forced, listed as failed and not running gives true and marks it
        // running; forced but already running gives false.
        val result = (isForceDownload || failedServices.contains(serviceType)) && !inProgressServices.contains(serviceType)
        if (result) {
            inProgressServices.add(serviceType)
        }
        return result
    }

    private fun onDownloadFinished(serviceType: ServiceType, throwable: Throwable?) {
        // Clears the running and failed marks before the outcome below is recorded.
        inProgressServices.remove(serviceType)
        failedServices.remove(serviceType)
        if (throwable == null) {
            // Only a null throwable counts as success, and only success updates the last-update
            // time.
            saveLastUpdateTime(serviceType.type)
            successfulServices.add(serviceType)
            Logger.info(serviceType.type + ": Success")
        } else {
            // Listed as failed again, so the next non-forced refresh retries it.
            failedServices.add(serviceType)
            Logger.info(serviceType.type + ": Failed")
        }
        // Posted after both outcomes, so listeners hear about failed downloads too.
        EventBus.post(DrabeLioApplication.application, EventType.DataDownloaded)
    }

    // endregion
    /***********************         FORCED UPDATE     */ // region ForcedUpdate
    private fun showForcedUpdateDialog() {
        // If no activity is tracked or the current one is finishing, the dialog is skipped and
        // nothing else is done.
        val currentActivity = ActivityTracker.getInstance().currentActivity
        if (currentActivity != null && !currentActivity.isFinishing) {
            // The positive button opens the store page for this app's package; the negative button
            // finishes the current activity.
            DialogHelper.showDialog(currentActivity, currentActivity.getString(R.string.forced_update_text),
                null, currentActivity.getString(R.string.forced_update_positive_button), DialogInterface.OnClickListener { dialog, which -> openAppStore(currentActivity, dialog, which) },
                currentActivity.getString(R.string.forced_update_negative_button), DialogInterface.OnClickListener { dialog, which -> finishActivity(currentActivity, dialog, which) },
                false
            )
        }
    }

    private fun openAppStore(activity: AppCompatActivity, dialog: DialogInterface, id: Int) {
        ActivityUtils.openStore(activity, activity.application.packageName)
    }

    private fun finishActivity(activity: AppCompatActivity, dialog: DialogInterface, id: Int) {
        activity.finish()
    }

    private fun fetchForcedUpdateConfig(activity: Activity) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The listener is registered against the activity, so the Task API removes it when the
        // activity stops and delivers it on the main thread.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task -> onRemoteConfigFetched(task) }
    }

    private fun onRemoteConfigFetched(task: Task<*>) {
        // A failed fetch does nothing; a bad version string or a comparison error is logged, not
        // thrown.
        if (task.isSuccessful) try {
            val androidForcedUpdate = FirebaseRemoteConfig.getInstance().getString("android_forced_update")
            val remoteVersion = Version(androidForcedUpdate)
            val localVersion = Version("4.9.0")
            // The dialog appears only when the local "4.9.0" compares below the remote value; an
            // equal or higher local version skips it.
            if (localVersion.compareTo(remoteVersion) < 0) {
                showForcedUpdateDialog()
            }
        } catch (e: Exception) {
            Logger.error(e, "Error occurred while checking versions")
        }
    }

    fun checkForcedUpdate(activity: Activity) {
        // Only the fetch call is submitted to AsyncTaskRunner; its result is handled later by
        // onRemoteConfigFetched.
        AsyncTaskRunner.submit { fetchForcedUpdateConfig(activity) }
    }

    // endregion
}
