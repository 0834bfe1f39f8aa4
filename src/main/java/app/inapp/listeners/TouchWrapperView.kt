/*
 * Wraps the swipe-to-dismiss touch handling so an optional listener hears when a press starts and
 * ends. Every event still goes to the parent class, and its return value decides whether the touch
 * is consumed.
 */
package app.inapp.listeners

import android.view.MotionEvent
import android.view.View
import com.braze.ui.inappmessage.listeners.SwipeDismissTouchListener

class TouchWrapperView : SwipeDismissTouchListener {
    interface TouchListener {
        fun onTouchDown()
        fun onTouchUp()
    }

    private var touchListener: TouchListener? = null

    constructor(view: View, token: Any?, callbacks: SwipeDismissTouchListener.DismissCallbacks?) : super(view, token, callbacks)

    constructor(view: View, callbacks: SwipeDismissTouchListener.DismissCallbacks?) : this(view, null, callbacks)

    fun setTouchListener(newTouchListener: TouchListener) {
        this.touchListener = newTouchListener
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> touchListener?.onTouchDown()

            // A cancel counts as a release, so a gesture that is taken away still reports
            // onTouchUp.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchListener?.onTouchUp()
        }
        return super.onTouch(view, motionEvent)
    }
}
