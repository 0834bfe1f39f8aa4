/*
 * Shows a dialog with the given text, or only logs when the activity is null or finishing.
 */
package app.ui2

import android.app.Activity
import app.dialogs.DialogHelper
import logging.Logger

object ActivityMessages {
    @JvmStatic
    fun showMessage(activity: Activity?, exceptionMsg: String) {
        if (activity == null || activity.isFinishing) {
            Logger.instance.debug("Invalid context")
            return
        }
        DialogHelper.showDialog(activity, exceptionMsg)
    }
}
