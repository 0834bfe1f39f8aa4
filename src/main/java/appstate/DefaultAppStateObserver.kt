/*
 * Tracks whether any activity is started by counting the application's onActivityStarted and
 * onActivityStopped callbacks, and reports foreground while the count is above zero.
 */
package appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities through the application's lifecycle callbacks.
 */
class DefaultAppStateObserver(application: Application) : AppStateObserver,
    Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    override val isInForeground: Boolean
        get() = startedActivities > 0

    init {
        // Registering here means activities started before construction are not counted.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        // Floor at zero: stopping such an uncounted activity leaves 0 rather than -1.
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
