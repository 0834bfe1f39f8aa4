package app.inapp.listeners

import android.os.Bundle
import inappmodel.InAppMessage

/**
 * Every callback gets the triggering message, the url string and a Bundle.
 */
interface UrlActionListener {

    fun onCustomEventAction(inAppMessage: InAppMessage, url: String, queryBundle: Bundle)

    fun onNewsfeedAction(inAppMessage: InAppMessage, url: String, queryBundle: Bundle)

    fun onCloseAction(inAppMessage: InAppMessage, url: String, queryBundle: Bundle)

    fun onOtherUrlAction(inAppMessage: InAppMessage, url: String, queryBundle: Bundle)

}
