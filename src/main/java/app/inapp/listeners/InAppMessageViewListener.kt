package app.inapp.listeners

import android.view.View
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.InAppMessageCloser

/**
 * Interface for in-app message view events.
 */
interface InAppMessageViewListener {

    /**
     * Called when the in-app message view is opened.
     */
    fun onMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage)

    /**
     * Called when the in-app message is dismissed.
     * @param inAppMessage
     */
    fun onMessageDismissedView(inAppMessage: IInAppMessage)


    /**
     * Called when the in-app message view is ready.
     */
    fun onMessageViewReady(inAppMessageView: View, inAppMessage: IInAppMessage)

    /**
     * Called when the in-app message view is shown.
     */
    fun onMessageViewShown(inAppMessageView: View, inAppMessage: IInAppMessage)

    /**
     * Called when the in-app message view is hidden.
     */
    fun onMessageViewHidden(inAppMessageView: View, inAppMessage: IInAppMessage)

    /**
     * Called when a button is clicked.
     */
    fun onMessageButtonClicked(
        inAppMessageCloser: InAppMessageCloser,
        messageButton: MessageButton,
        inAppMessageImmersive: IInAppMessageImmersive
    )

    /**
     * Called when the in-app message is clicked.
     */
    fun onMessageClicked(inAppMessageCloser: InAppMessageCloser, inAppMessageView: View, inAppMessage: IInAppMessage)
}
