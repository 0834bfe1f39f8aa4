/*
 * Callbacks for in-app message URL actions, one per kind (custom event, news feed, close, other),
 * each given the URL and its query Bundle.
 */
package app.inapp.listeners

import android.os.Bundle
import com.braze.models.inappmessage.IInAppMessage

interface UrlActionListener {

    fun onCustomEventAction(inAppMessage: IInAppMessage, url: String, queryBundle: Bundle)

    fun onNewsfeedAction(inAppMessage: IInAppMessage, url: String, queryBundle: Bundle)

    fun onCloseAction(inAppMessage: IInAppMessage, url: String, queryBundle: Bundle)

    fun onOtherUrlAction(inAppMessage: IInAppMessage, url: String, queryBundle: Bundle)

}
