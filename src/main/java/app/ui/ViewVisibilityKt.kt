package app.ui

import android.view.View

/** Shows (VISIBLE) or hides (GONE) this view; with [animate] it fades, and [endAction] runs once done. */
@JvmOverloads
fun View.setViewVisible(visible: Boolean, animate: Boolean = false, endAction: () -> Unit = {}) =
    ViewVisibilityUtils.setViewVisible(this, visible, animate, endAction)
