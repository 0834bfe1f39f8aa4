/*
 * Invokes a callback when the user taps empty RecyclerView space, outside every child view.
 * ACTION_DOWN records the position only when no child is under the touch. Other events drop the
 * record once the touch leaves slop or outlasts the double-tap timeout. ACTION_UP fires the
 * callback if the record survived and still counts as a click.
 */
package app.touch

import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import logging.Logger

class NoItemClickListener(private val listener: () -> Unit) : RecyclerView.OnItemTouchListener {
    private var actionDownData: ActionDownData? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
        // Slop is scaled for the display and read again on every event.
        val touchSlop = ViewConfiguration.get(rv.context).scaledTouchSlop
        var isClick = false

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.logger.debug("NoItemClickListener::ACTION_DOWN")
                if (rv.findChildViewUnder(motionEvent.x, motionEvent.y) == null) {
                    actionDownData = createActionDownData(motionEvent)
                } else {
                    actionDownData = null
                }
            }
            MotionEvent.ACTION_UP -> {
                // No record, from a down on a child or a dropped gesture, means no click.
                isClick = actionDownData?.isClick(motionEvent, touchSlop) ?: false
                Logger.logger.debug("NoItemClickListener::ACTION_UP isClick = $isClick")
                if (isClick) listener()
                actionDownData = null
            }
            else -> {
                // Comparing with false leaves a missing record untouched and drops a record only
                // on a failed check.
                if (actionDownData?.isClick(motionEvent, touchSlop) == false) {
                    Logger.logger.debug("NoItemClickListener::else actionDownData = $actionDownData motionEvent = $motionEvent DROP")
                    actionDownData = null
                } else {
                    Logger.logger.debug("NoItemClickListener::else ignore")
                }
            }
        }
        // Returns true only on the up event that fired the callback.
        return isClick
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
