package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/** Small helpers on an activity's window, keyboard and lifetime. */
object ActivityUtils {

    /** Lets the window resize when the soft keyboard shows, so inputs stay visible. */
    @JvmStatic
    fun adjustForSoftInput(activity: Activity) {
        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /** Keeps the window's content clear of the soft keyboard and always shows the state hidden at start. */
    @JvmStatic
    fun adjustWindow(activity: Activity) {
        activity.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }

    @JvmStatic
    fun closeActivity(activity: Activity) {
        if (!activity.isFinishing) activity.finish()
    }

    /** Hides the soft keyboard of the activity's focused view, if any. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Before a dialog shows over the activity: the keyboard goes away so it does not cover it. */
    @JvmStatic
    fun prepareForDialog(activity: Activity) {
        hideKeyboard(activity)
    }

    /** Opens the app's page in the store app, or in the browser without one. */
    @JvmStatic
    fun openStore(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
