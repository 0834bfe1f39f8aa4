/*
 * A divider row that inflates its layout directly into itself and lets callers recolor the divider
 * text.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui.LayoutIds
import app.ui.LoadingViewIds

class TextDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, LayoutIds.sdk_text_divider, this)
    }

    fun setTextColor(@ColorInt color: Int) {
        // Looks the text view up by id on every call. If the inflated layout lacks that id,
        // findViewById returns null and this call throws.
        findViewById<TextView>(LoadingViewIds.login_text_divider_text).setTextColor(color)
    }
}
