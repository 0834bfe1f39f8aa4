/*
 * A contract for a displayed message's view that shows it in an activity, closes it and reports
 * whether it is showing.
 */
package app.inapp.view

import android.app.Activity
import android.view.View
import com.braze.models.inappmessage.IInAppMessage

interface InAppMessageViewWrapper {

    val view: View

    val inAppMessage: IInAppMessage

    val isShowing: Boolean

    fun show(activity: Activity)

    fun close()

}
