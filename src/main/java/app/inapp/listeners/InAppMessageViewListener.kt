package app.inapp.listeners

import android.view.View
import inappmodel.InAppMessage
import inappmodel.InAppMessageButton
import inappmodel.InAppMessageImmersive
import app.inapp.view.InAppMessageCloser

/**
 * Interface for in-app message view events.
 */
interface InAppMessageViewListener {

    /**
     * Called when the in-app message view is opened.
     */
    fun onMessageViewOpened(inAppMessageView: View, inAppMessage: InAppMessage)

    /**
     * Called when the in-app message is dismissed.
     * @param inAppMessage
     */
    fun onMessageDismissedView(inAppMessage: InAppMessage)


    /**
     * Called when the in-app message view is ready.
     */
    fun onMessageViewReady(inAppMessageView: View, inAppMessage: InAppMessage)

    /**
     * Called when the in-app message view is shown.
     */
    fun onMessageViewShown(inAppMessageView: View, inAppMessage: InAppMessage)

    /**
     * Called when the in-app message view is hidden.
     */
    fun onMessageViewHidden(inAppMessageView: View, inAppMessage: InAppMessage)

    /**
     * Called when a button is clicked.
     */
    fun onMessageButtonClicked(
        inAppMessageCloser: InAppMessageCloser,
        messageButton: InAppMessageButton,
        inAppMessageImmersive: InAppMessageImmersive
    )

    /**
     * Called when the in-app message is clicked.
     */
    fun onMessageClicked(inAppMessageCloser: InAppMessageCloser, inAppMessageView: View, inAppMessage: InAppMessage)
}
