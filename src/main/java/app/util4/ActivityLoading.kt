package app.util4

import android.app.Activity
import app.dialogs.LoadingDialog

/**
 * Activity extension function for easy loading
 *
 */
fun Activity.setLoading(show: Boolean, message: String = "") {
    // The message is used only when showing and defaults to empty.
    if (show)
        LoadingDialog.showLoading(this, message)
    else
        LoadingDialog.dismissCurrent()
}
