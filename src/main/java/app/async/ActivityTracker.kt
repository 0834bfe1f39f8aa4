package app.async

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * Remembers the activity that was last resumed (the application registers it as lifecycle
 * callbacks), so code without a screen of its own, such as the forced-update check, can show a
 * dialog on top of whatever is visible.
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private var current: WeakReference<AppCompatActivity>? = null

    /** The last resumed activity while it is not destroyed, or null. */
    val currentActivity: AppCompatActivity?
        get() = current?.get()

    override fun onActivityResumed(activity: Activity) {
        if (activity is AppCompatActivity) current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = instance
    }
}
