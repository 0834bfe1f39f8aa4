package app.inapp.view

import android.app.Activity
import android.content.Context
import app.inapp.enums.MessageType
import app.inapp.factories.DefaultAnimator
import app.inapp.factories.DefaultViewFactory
import app.inapp.factories.DefaultWrapperFactory
import app.inapp.factories.HtmlFullViewFactory
import app.inapp.factories.HtmlViewFactory
import app.inapp.factories.ModalViewFactory
import app.inapp.factories.SlideUpViewFactory
import app.inapp.listeners.DefaultAssetLoader
import app.inapp.listeners.DefaultClickHandler
import app.inapp.listeners.DefaultLifecycleListener
import app.inapp.listeners.InAppMessageListener
import app.inapp.listeners.LifecycleListener
import app.inapp.listeners.UrlActionListener
import app.inapp.logging.InAppLogger.LogLevel
import app.inapp.logging.InAppLogger.log
import app.inapp.models.InAppMessage

/**
 * Each collaborator has a nullable private override and a built-in default. The getters below
 * return the override when set and the default otherwise.
 */
open class InAppMessageManager {
    private var viewFactoryOverride: InAppMessageViewFactory? = null
    private var animationFactoryOverride: InAppMessageAnimator? = null
    private var clickHandlerOverride: InAppMessageListener? = null
    private var wrapperFactoryOverride: InAppMessageViewWrapperFactory? = null
    private var lifecycleListenerOverride: LifecycleListener? = null
    private var displayHandlerOverride: InAppMessageListener? = null
    /**
     * Fixed at false here. Only a subclass override can report another value.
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
     * Fixed at true here. Only a subclass override can change it.
     */
    open val isBackPressEnabled: Boolean = true

    /**
     * Whether the next message unregistration should be skipped.
     */
    open var shouldNextUnregisterBeSkipped: Boolean = false
        set(value) {
            // Logged before assignment, so the message shows the incoming value.
            log {
                "Setting setShouldNextUnregisterBeSkipped to $value"
            }
            field = value
        }

    /*
     * Lifecycle listeners
     */
    private val assetLoader: UrlActionListener = DefaultAssetLoader()
    private val defaultLifecycleListener: LifecycleListener = DefaultLifecycleListener()

    /*
     * View factories
     */
    private val slideUpViewFactory: InAppMessageViewFactory = SlideUpViewFactory()
    private val modalViewFactory: InAppMessageViewFactory = ModalViewFactory()
    private val fullViewFactory: InAppMessageViewFactory = DefaultViewFactory()
    /**
     * Both HTML factories share the same assetLoader instance.
     */
    private val htmlFullViewFactory: InAppMessageViewFactory = HtmlFullViewFactory(assetLoader)
    private val htmlViewFactory: InAppMessageViewFactory = HtmlViewFactory(assetLoader)

    /*
     * Display handlers
     */
    private val defaultAnimationFactory: InAppMessageAnimator = DefaultAnimator()
    private val defaultClickHandler: InAppMessageListener = DefaultClickHandler()
    private val defaultWrapperFactory: InAppMessageViewWrapperFactory = DefaultWrapperFactory()

    /**
     * Returns the view factory to use based on the in-app message type.
     *
     * @param inAppMessage in-app message to use to determine which view factory to use
     * @return view factory to use or null if none could be determined
     */
    open fun getViewFactoryForType(inAppMessage: InAppMessage): InAppMessageViewFactory? {
        // Message types with no matching branch fall through to else. There they log a warning and
        // yield null, so callers must handle a missing factory.
        when (inAppMessage.messageType) {
            MessageType.SLIDEUP -> return slideUpViewFactory
            MessageType.MODAL -> return modalViewFactory
            MessageType.FULL -> return fullViewFactory
            MessageType.HTML_FULL -> return htmlFullViewFactory
            MessageType.HTML -> return htmlViewFactory
            else -> {
                log(LogLevel.W) { "Failed to find view factory for in-app message with type: ${inAppMessage.messageType}" }
                return null
            }
        }
    }

    /**
     * Returns the currently set view factory, optionally overridden view factory, or the
     * default view factory based on the in-app message type.
     */
    open fun getViewFactory(inAppMessage: InAppMessage): InAppMessageViewFactory? {
        // A set override is used for every message type and bypasses the type lookup entirely.
        return if (this.viewFactoryOverride != null)
            this.viewFactoryOverride
        else
            getViewFactoryForType(inAppMessage)
    }

    /**
     * Returns the currently set custom [LifecycleListener] or the default
     * listener.
     */
    open fun getLifecycleListener(): LifecycleListener {
        return if (this.lifecycleListenerOverride != null)
            this.lifecycleListenerOverride!!
        else
            this.defaultLifecycleListener
    }

    /**
     * Returns the current set custom [InAppMessageAnimator] or the default factory.
     */
    open fun getAnimationFactory(): InAppMessageAnimator {
        return if (this.animationFactoryOverride != null)
            this.animationFactoryOverride!!
        else
            this.defaultAnimationFactory
    }

    /**
     * Returns the current display handler or the default handler.
     */
    open fun getDisplayHandler(): InAppMessageListener {
        // Without overrides, this and getClickHandler return the same defaultClickHandler
        // instance.
        return if (this.displayHandlerOverride != null)
            this.displayHandlerOverride!!
        else
            this.defaultClickHandler
    }

    /**
     * Returns the current click handler or the default factory.
     */
    open fun getClickHandler(): InAppMessageListener {
        return if (this.clickHandlerOverride != null)
            this.clickHandlerOverride!!
        else
            this.defaultClickHandler
    }

    open fun getWrapperFactory(): InAppMessageViewWrapperFactory {
        return if (this.wrapperFactoryOverride != null)
            this.wrapperFactoryOverride!!
        else
            this.defaultWrapperFactory
    }

}
