/*
 * A LifecycleHost backed by a Fragment, whose properties are filled in after construction through
 * lateinit properties.
 */
package host

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class FragmentHost: LifecycleHost {

    /**
     * Must be set before context or startActivityForResult is used, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment

    override lateinit var lifecycleOwner: LifecycleOwner

    override val context: Context
        get() = fragment.requireContext()

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }

}
