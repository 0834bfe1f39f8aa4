/*
 * Click listener that ignores the clicked view and just runs the given callback.
 */
package com.seltatix.toolkit.views.edittext

import android.view.View

/** Custom Callback Click Listener */
class CallbackClickListener(private val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback()
    }
}
