/*
 * Callbacks the presenter uses to update the debug screen.
 */
package com.seltatix.apps.stock.views.debugpanel

import com.google.android.gms.tasks.Task

interface DebugPanelView {
    fun setToggleChecked(isChecked: Boolean)
    fun showFcmToken(token: Task<String>)
    fun showToast(message: Int, length: Int)
    fun resetFields()
}
