/*
 * TextView helpers that make links clickable and hide the view when its text is empty.
 */
package app.common

import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.ui.setViewVisible

fun TextView.enableLinkMovement() {
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.showIfNotEmpty() {
    setViewVisible(text.isNotEmpty())
}
