/*
 * Records where a touch went down and decides whether a later event still counts as a click. To
 * count, it must stay within touch slop on both axes and come before the double-tap timeout after
 * the gesture's down time.
 */
package app.touch

import android.view.MotionEvent

import kotlin.math.abs

internal data class ActionDownData(
    val x: Float, val y: Float
) {
    fun isClick(motionEvent: MotionEvent, touchSlop: Int): Boolean {
        val dx = abs(x - motionEvent.x)
        val dy = abs(y - motionEvent.y)

        // Example with slop 8: dx 5 and dy 9 is not a click, because one axis exceeds the slop.
        return !(dx > touchSlop || dy > touchSlop)
                && motionEvent.eventTime < motionEvent.downTime + getDoubleTapTimeout()
    }
}
