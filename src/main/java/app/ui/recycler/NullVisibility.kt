/*
 * Turns nullness into Android visibility: null gives View.GONE, anything else gives View.VISIBLE.
 */
package app.ui.recycler

import android.view.View

fun visibilityOf(o: Any?): Int = o.visibility()

private fun Any?.visibility(): Int = if (this == null) View.GONE else View.VISIBLE
