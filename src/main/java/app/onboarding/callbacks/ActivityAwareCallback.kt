/*
 * Declares a single callback that hands a ready FragmentActivity to its implementer.
 */
package app.onboarding.callbacks

import androidx.fragment.app.FragmentActivity

interface ActivityAwareCallback {
    fun onActivityReady(activity: FragmentActivity)
}
