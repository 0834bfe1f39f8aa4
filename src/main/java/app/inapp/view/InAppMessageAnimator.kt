package app.inapp.view

import android.view.animation.Animation
import app.inapp.models.InAppMessage

/**
 * Supplies the animations for showing a message and for closing it.
 */
interface InAppMessageAnimator {
    fun getOpeningAnimation(inAppMessage: InAppMessage): Animation

    fun getClosingAnimation(inAppMessage: InAppMessage): Animation
}
