/*
 * Holds a process-wide debug flag, off until enable turns it on.
 */
package app.debug

import kotlin.jvm.JvmStatic

object DebugState {

    private val TAG = DebugState::class.java.canonicalName

    private var debugEnabled = false

    @JvmStatic
    fun enable() {
        debugEnabled = true
    }
}
