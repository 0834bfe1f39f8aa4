/*
 * Turns a press into a repeating action. ACTION_DOWN runs the action at once and posts repeater on
 * the main-thread handler. Repeater then reposts itself until ACTION_UP or ACTION_CANCEL removes
 * it and clears pressedView.
 */
package com.seltatix.toolkit.views

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Runs [action] once when the view is pressed and then again every [repeatIntervalMs] while it
 * stays pressed, after a first wait of [initialDelayMs]. Disabled views do nothing.
 */
class RepeatTouchListener(
    private val action: () -> Unit,
    private val initialDelayMs: Long = 400L,
    private val repeatIntervalMs: Long = 100L
) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private var pressedView: View? = null

    private val repeater = object : Runnable {
        override fun run() {
            // Ends the chain without reposting once the press has ended or the view was disabled
            // mid-press.
            val view = pressedView ?: return
            if (!view.isEnabled) return
            action()
            handler.postDelayed(this, repeatIntervalMs)
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!view.isEnabled) return false
                pressedView = view
                view.isPressed = true
                action()
                // Drops any pending run first, so a new press starts one chain, not two.
                handler.removeCallbacks(repeater)
                handler.postDelayed(repeater, initialDelayMs)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeater)
                view.isPressed = false
                pressedView = null
                // Only a real release counts as a click; a cancel does not.
                if (event.actionMasked == MotionEvent.ACTION_UP) view.performClick()
                return true
            }
        }
        return false
    }
}
