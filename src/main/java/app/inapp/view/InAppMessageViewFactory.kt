package app.inapp.view

import android.app.Activity
import android.view.View
import com.braze.models.inappmessage.IInAppMessage

/**
 * The manager picks one implementation per message type unless an override is set.
 */
interface InAppMessageViewFactory {

    /**
     * Creates the in-app message view that will be added to the screen and displayed.
     */
    fun createView(activity: Activity, inAppMessage: IInAppMessage): View
}
