/*
 * Builds ActionDownData from an event's coordinates and exposes the system double-tap timeout.
 */
package app.touch

import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Read once when this file's top-level values initialize.
 */
private val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()

private fun MotionEvent.toActionDownData(): ActionDownData {
    return ActionDownData(x, y)
}

internal fun createActionDownData(event: MotionEvent): ActionDownData {
    return event.toActionDownData()
}

fun getDoubleTapTimeout(): Int {
    return doubleTapTimeout
}
