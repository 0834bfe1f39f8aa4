/*
 * Connects the debug screen to storage. It reads and writes the overlay flag in TypedPreferences,
 * passes the FCM token task to the view, and hands clearing and export to DebugPanelHelper. The
 * helper is created only inside refreshView when a view is attached. getShareIntent and
 * clearAllData therefore need such a refresh to have happened first.
 */
package com.seltatix.apps.stock.views.debugpanel

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.widget.Toast
import app.util4.BasePresenter
import com.google.firebase.messaging.FirebaseMessaging
import com.zipscene.mobile.sns.R
import app.db.migrations.AppContext
import app.preferences.typed.TypedPreferences

class DebugPanelPresenter(
    private val debugPanelRepository: TypedPreferences
) : BasePresenter<DebugPanelView>() {
    private lateinit var debugPanel: DebugPanelHelper

    fun getShareIntent(context: Context): Intent {
        return debugPanel.createShareIntent(context)
    }

    fun checkPhoneStorage() {
        // The success toast appears only when the state equals MEDIA_MOUNTED.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            AppContext.logFile
            requireView().showToast(R.string.phone_storage, Toast.LENGTH_LONG)
        } else {
            requireView().showToast(R.string.phone_storage_error, Toast.LENGTH_LONG)
        }
    }

    fun getRequestedPermissions(packageManager: PackageManager, context: Context): String {
        val info = packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        // A newline follows each permission, so [A, B] gives "A\nB\n".
        return info.requestedPermissions.fold("") { acc, permission ->
            "$acc$permission\n"
        }
    }

    fun refreshView() {
        view?.apply {
            this.resetFields()
            // The task is passed on unresolved, and the view handles its completion.
            val task = FirebaseMessaging.getInstance().token
            showFcmToken(task)

            // A new helper is made on every refresh. It holds no changing state, so replacing it
            // loses nothing.
            debugPanel = DebugPanelHelper()
            setToggleChecked(debugPanelRepository.isDebugOverlayEnabled())
        }
    }

    fun setNotificationsEnabled(isChecked: Boolean) {
        // This sets the same overlay flag that refreshView reads back into the switch.
        debugPanelRepository.setDebugOverlayEnabled(isChecked)
    }

    fun clearAllData(context: Context) {
        // Prefs are cleared first, then the cache, then Realm. The toast is shown only if all
        // three return without throwing.
        debugPanel.run {
            clearSharedPrefs()
            clearCacheDir(context)
            clearRealm()
        }
        requireView().showToast(R.string.data_cleared, Toast.LENGTH_LONG)
    }
}
