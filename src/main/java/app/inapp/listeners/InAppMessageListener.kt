package app.inapp.listeners

import android.view.View
import com.braze.support.BrazeFunctionNotImplemented
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.InAppMessageCloser

/**
 * Listener for in-app message events. Every function has a default implementation.
 *
 * All interface functions receive an [IInAppMessage] as an argument.
 */
interface InAppMessageListener {

    /**
     * If this method is not overridden, the default implementation returns [InAppMessageOperation.DISPLAY_NOW].
     *
     * @return The [InAppMessageOperation] determining whether or not the in-app message will be displayed.
     */
    fun getMessageOperation(inAppMessage: IInAppMessage): InAppMessageOperation {
        // Every message is shown immediately unless an implementer overrides this.
        return InAppMessageOperation.DISPLAY_NOW
    }

    /**
     * @return false unless overridden
     */
    fun shouldSuppressMessage(inAppMessage: IInAppMessage): Boolean {
        // Suppression is opt-in; by default no message is suppressed.
        return false
    }


    /**
     * Does nothing unless overridden.
     *
     * @param inAppMessageView The in-app message view object.
     * @param inAppMessage     Data object for the in-app message.
     */
    fun onMessageViewCreated(inAppMessageView: View, inAppMessage: IInAppMessage) {
    }


    /**
     * Does nothing unless overridden.
     *
     * @param inAppMessageView The in-app message view object.
     * @param inAppMessage     Data object for the in-app message.
     */
    fun onMessageViewShown(inAppMessageView: View, inAppMessage: IInAppMessage) {
    }


    /**
     * Does nothing unless overridden.
     *
     * @param inAppMessageView The in-app message view object.
     * @param inAppMessage     Data object for the in-app message
     */
    fun onMessageViewDismissed(inAppMessageView: View, inAppMessage: IInAppMessage) {
    }

    /**
     * Does nothing unless overridden.
     *
     * @param inAppMessage Data object for the in-app message.
     */
    fun onMessageDismissed(inAppMessage: IInAppMessage) {
    }

    /**
     * Deprecated; the default implementation throws [BrazeFunctionNotImplemented].
     *
     * @param inAppMessage    Data object for the in-app message.
     * @param inAppMessageCloser [InAppMessageCloser] object, may be null.
     */
    @Deprecated(
        message = "InAppMessageCloser is deprecated",
        replaceWith = ReplaceWith("onInAppMessageClicked(inAppMessage)")
    )
    @Throws(BrazeFunctionNotImplemented::class)
    fun onMessageClickedWithCloser(
        inAppMessage: IInAppMessage,
        inAppMessageCloser: InAppMessageCloser?
    ): Boolean {
        // The default never returns a value, so callers must catch BrazeFunctionNotImplemented to
        // tell an unimplemented override apart from a real true or false.
        throw BrazeFunctionNotImplemented
    }

    /**
     * Does nothing unless overridden.
     *
     * @param inAppMessage Data object for the in-app message
     */
    fun onMessageFinished(inAppMessage: IInAppMessage) {
    }

    /**
     * @return false unless overridden
     */
    fun shouldHandleButtonClick(inAppMessage: IInAppMessage, button: MessageButton): Boolean {
        // By default the listener does not claim the button click.
        return false
    }

    /**
     * Deprecated; the default implementation throws [BrazeFunctionNotImplemented].
     *
     * @param inAppMessage     Data object for the in-app message.
     * @param button [MessageButton] that was clicked.
     * @param inAppMessageCloser [InAppMessageCloser] object, may be null.
     */
    @Deprecated(
        message = "InAppMessageCloser is deprecated",
        replaceWith = ReplaceWith("onInAppMessageButtonClicked(inAppMessage, button)")
    )
    @Throws(BrazeFunctionNotImplemented::class)
    fun onButtonClickedWithCloser(
        inAppMessage: IInAppMessage,
        button: MessageButton,
        inAppMessageCloser: InAppMessageCloser?
    ): Boolean {
        // As with onMessageClickedWithCloser, the default always throws and never returns.
        throw BrazeFunctionNotImplemented
    }
}
