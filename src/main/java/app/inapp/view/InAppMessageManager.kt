/*
 * Decides which Braze in-app message collaborators to use: view factories, an animation factory,
 * click and display handlers, a view wrapper factory and an HTML action listener. Each getter
 * returns its private override field when that field is non-null, and otherwise a default instance
 * created along with the manager. View factories are chosen by message type. The two HTML
 * factories share one web view client listener. All getters are open, so a subclass can replace
 * the selection logic itself.
 */
package app.inapp.view

import android.app.Activity
import android.content.Context
import com.braze.enums.inappmessage.MessageType
import com.braze.ui.inappmessage.factories.DefaultInAppMessageAnimationFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageViewWrapperFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlViewFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener
import com.braze.ui.inappmessage.listeners.DefaultHtmlInAppMessageActionListener
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.braze.ui.inappmessage.listeners.IHtmlInAppMessageActionListener
import com.braze.ui.inappmessage.listeners.IInAppMessageWebViewClientListener
import com.braze.support.BrazeLogger.Priority
import com.braze.support.BrazeLogger.brazelog
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.IInAppMessageAnimationFactory
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.IInAppMessageViewWrapperFactory

open class InAppMessageManager {
    /**
     * When non-null, this replaces the type-based lookup entirely, and getViewFactory then ignores
     * the message type.
     */
    private var viewFactoryOverride: IInAppMessageViewFactory? = null
    private var animationFactoryOverride: IInAppMessageAnimationFactory? = null
    /**
     * When this is null, getClickHandler falls back to the same default listener instance that
     * getDisplayHandler uses.
     */
    private var clickHandlerOverride: IInAppMessageManagerListener? = null
    private var wrapperFactoryOverride: IInAppMessageViewWrapperFactory? = null
    private var lifecycleListenerOverride: IHtmlInAppMessageActionListener? = null
    /**
     * Its fallback is defaultClickHandler, so without overrides, click and display handling share
     * one listener object.
     */
    private var displayHandlerOverride: IInAppMessageManagerListener? = null
    /**
     * Fixed at false in this class unless a subclass overrides it.
     */
    open val isDismissed: Boolean = false

    @JvmField
    protected var mContext: Context? = null
    @JvmField
    protected var mActivity: Activity? = null

    open val activity: Activity?
        get() = mActivity

    open val context: Context?
        get() = mContext

    /**
     * Constant true here unless a subclass overrides it.
     */
    open val isBackPressEnabled: Boolean = true

    /**
     * Whether the next message unregistration should be skipped.
     */
    open var shouldNextUnregisterBeSkipped: Boolean = false
        set(value) {
            // Each assignment is logged through the Braze logger before it is stored, so changes
            // to the skip flag are traceable.
            brazelog {
                "Setting setShouldNextUnregisterBeSkipped to $value"
            }
            field = value
        }

    /*
     * Lifecycle listeners
     */
    private val assetLoader: IInAppMessageWebViewClientListener = DefaultInAppMessageWebViewClientListener()
    /**
     * This default is returned by getLifecycleListener whenever no lifecycle override is set.
     */
    private val defaultLifecycleListener: IHtmlInAppMessageActionListener = DefaultHtmlInAppMessageActionListener()

    /*
     * View factories
     */
    private val slideUpViewFactory: IInAppMessageViewFactory = DefaultInAppMessageSlideupViewFactory()
    private val modalViewFactory: IInAppMessageViewFactory = DefaultInAppMessageModalViewFactory()
    private val fullViewFactory: IInAppMessageViewFactory = DefaultInAppMessageFullViewFactory()
    /**
     * Both HTML factories receive the same assetLoader instance, so they share a single web view
     * client listener.
     */
    private val htmlFullViewFactory: IInAppMessageViewFactory = DefaultInAppMessageHtmlFullViewFactory(assetLoader)
    private val htmlViewFactory: IInAppMessageViewFactory = DefaultInAppMessageHtmlViewFactory(assetLoader)

    /*
     * Display handlers
     */
    private val defaultAnimationFactory: IInAppMessageAnimationFactory = DefaultInAppMessageAnimationFactory()
    /**
     * This one listener instance serves as the fallback for both getClickHandler and
     * getDisplayHandler.
     */
    private val defaultClickHandler: IInAppMessageManagerListener = DefaultInAppMessageManagerListener()
    private val defaultWrapperFactory: IInAppMessageViewWrapperFactory = DefaultInAppMessageViewWrapperFactory()

    /**
     * Returns the view factory to use based on the in-app message type.
     *
     * @param inAppMessage in-app message to use to determine which view factory to use
     * @return view factory to use or null if none could be determined
     */
    open fun getViewFactoryForType(inAppMessage: IInAppMessage): IInAppMessageViewFactory? {
        // Each supported type maps to a factory built once per manager, so repeated calls return
        // the same instance.
        when (inAppMessage.messageType) {
            MessageType.SLIDEUP -> return slideUpViewFactory
            MessageType.MODAL -> return modalViewFactory
            MessageType.FULL -> return fullViewFactory
            MessageType.HTML_FULL -> return htmlFullViewFactory
            MessageType.HTML -> return htmlViewFactory
            else -> {
                // Any other type is logged at warning priority and yields null, so callers must
                // handle a missing factory.
                brazelog(Priority.W) { "Failed to find view factory for in-app message with type: ${inAppMessage.messageType}" }
                return null
            }
        }
    }

    /**
     * Returns the currently set view factory, optionally overridden view factory, or the
     * default view factory based on the in-app message type.
     */
    open fun getViewFactory(inAppMessage: IInAppMessage): IInAppMessageViewFactory? {
        // An override wins regardless of type; for example, with an override set, a SLIDEUP
        // message gets the override rather than slideUpViewFactory.
        return if (this.viewFactoryOverride != null)
            this.viewFactoryOverride
        else
            getViewFactoryForType(inAppMessage)
    }

    /**
     * Returns the currently set custom [IHtmlInAppMessageActionListener] or the default
     * listener.
     */
    open fun getLifecycleListener(): IHtmlInAppMessageActionListener {
        return if (this.lifecycleListenerOverride != null)
            // The !! is needed because Kotlin cannot smart-cast a mutable property after a null
            // check; the check just above makes it non-null at this point.
            this.lifecycleListenerOverride!!
        else
            this.defaultLifecycleListener
    }

    /**
     * Returns the current set custom [IInAppMessageAnimationFactory] or the default factory.
     */
    open fun getAnimationFactory(): IInAppMessageAnimationFactory {
        // This follows the same override-or-default pattern as the other getters; the default
        // factory is created once per manager.
        return if (this.animationFactoryOverride != null)
            this.animationFactoryOverride!!
        else
            this.defaultAnimationFactory
    }

    /**
     * Returns the current display handler or the default handler.
     */
    open fun getDisplayHandler(): IInAppMessageManagerListener {
        return if (this.displayHandlerOverride != null)
            this.displayHandlerOverride!!
        else
            this.defaultClickHandler
    }

    /**
     * Returns the current click handler or the default factory.
     */
    open fun getClickHandler(): IInAppMessageManagerListener {
        return if (this.clickHandlerOverride != null)
            this.clickHandlerOverride!!
        else
            this.defaultClickHandler
    }

    /**
     * Returns wrapperFactoryOverride when it is set, otherwise the default wrapper factory built
     * with the manager.
     */
    open fun getWrapperFactory(): IInAppMessageViewWrapperFactory {
        return if (this.wrapperFactoryOverride != null)
            this.wrapperFactoryOverride!!
        else
            this.defaultWrapperFactory
    }

}
