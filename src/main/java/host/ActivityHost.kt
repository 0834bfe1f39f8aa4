/*
 * Adapts an Activity to LifecycleHost: the activity itself is the context, and activity launches
 * that return a result go through its own startActivityForResult.
 */
package host

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner

/**
 * Activity host.
 */
class ActivityHost(val activity: Activity, override val lifecycleOwner: LifecycleOwner) : LifecycleHost {
    override val context: Context
        get() = activity

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

}
