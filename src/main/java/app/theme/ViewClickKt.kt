/*
 * Sets a view's clickability and focusability together and runs a no-argument action on each
 * click.
 */
package app.theme

import android.view.View

fun View.setOnClickAction(isAccessible: Boolean = true, listener: () -> Unit = {}) {
    isClickable = isAccessible
    isFocusable = isAccessible
    setOnClickListener { listener.invoke() }
}
