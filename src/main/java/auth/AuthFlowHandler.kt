package auth

import android.app.Activity
import android.content.Context

/**
 * Hooks follow the host lifecycle; the requestCode is passed through to the started flow.
 */
interface AuthFlowHandler {
    fun startAuthForResult(activity: Activity, requestCode: Int)
    fun onAuthInit(context: Context)
    fun onAuthResume(activity: Activity)
    fun onAuthPause(context: Context)
    fun onAuthStop(context: Context)
    fun onAuthDestroy(activity: Context)

    /** Back to the screen the auth flow was opened from, as the system back button goes. */
    @Suppress("DEPRECATION")
    fun goBack(activity: Activity) {
        activity.onBackPressed()
    }
}
