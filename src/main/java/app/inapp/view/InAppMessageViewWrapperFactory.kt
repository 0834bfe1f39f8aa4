package app.inapp.view

import android.view.View
import android.view.animation.Animation
import app.inapp.listeners.InAppMessageViewListener
import com.braze.models.inappmessage.IInAppMessage
import com.braze.configuration.BrazeConfigurationProvider

/**
 * Builds the wrapper that ties a created view to its message, listener, configuration and
 * animations. The two methods differ only in whether button views and a close button are bound.
 * Both return a nullable wrapper, so a caller must check for null before calling show on it.
 */
interface InAppMessageViewWrapperFactory {
    /**
     * Binds the [InAppMessageViewWrapper] instance without buttons.
     *
     * @param inAppMessageView        The view being wrapped.
     * @param inAppMessage            The in-app message being displayed.
     * @param listener                The listener for lifecycle events for this message.
     * @param configurationProvider   The configuration provider.
     * @param openingAnimation        The animation to use for opening the message.
     * @param closingAnimation        The animation to use for closing the message.
     * @param clickableInAppMessageView The view that present the whole IAM that can be tap
     * @return An [InAppMessageViewWrapper] instance.
     */
    fun createViewWrapper(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
        listener: InAppMessageViewListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation,
        closingAnimation: Animation,
        clickableInAppMessageView: View?
    ): InAppMessageViewWrapper?

    /**
     * Binds the [InAppMessageViewWrapper] instance with buttons.
     *
     * @param inAppMessageView        The view being wrapped.
     * @param inAppMessage            The in-app message being displayed.
     * @param listener                The listener for lifecycle events for this message.
     * @param configurationProvider   The configuration provider.
     * @param openingAnimation        The animation to use for opening the message.
     * @param closingAnimation        The animation to use for closing the message.
     * @param clickableInAppMessageView The view that present the whole IAM that can be tap
     * @param buttons                 The list of buttons for the message.
     * @param closeButton             The close button for the message.
     * @return An [InAppMessageViewWrapper] instance.
     */
    fun createViewWrapperWithButtons(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
        listener: InAppMessageViewListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation,
        closingAnimation: Animation,
        clickableInAppMessageView: View?,
        buttons: List<View>,
        closeButton: View?
    ): InAppMessageViewWrapper?
}
