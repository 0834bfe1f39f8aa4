/*
 * Common contract for hosts that supply a lifecycle owner, a context and activity launches that
 * return a result.
 */
package host

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner

interface LifecycleHost {
    val lifecycleOwner: LifecycleOwner

    val context: Context?

    fun startActivityForResult(intent: Intent, requestCode: Int)
}
