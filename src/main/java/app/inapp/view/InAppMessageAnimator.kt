/*
 * A contract that supplies opening and closing animations, each chosen per in-app message.
 */
package app.inapp.view

import android.view.animation.Animation
import com.braze.models.inappmessage.IInAppMessage

interface InAppMessageAnimator {
    fun getOpeningAnimation(inAppMessage: IInAppMessage): Animation

    fun getClosingAnimation(inAppMessage: IInAppMessage): Animation
}
