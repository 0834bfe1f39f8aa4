package app.inapp.view

import android.app.Activity
import android.view.View
import app.inapp.models.InAppMessage

/**
 * Pairs a created view with its message and controls showing and closing it.
 */
interface InAppMessageViewWrapper {

    val view: View

    val inAppMessage: InAppMessage

    val isShowing: Boolean

    fun show(activity: Activity)

    fun close()

}
