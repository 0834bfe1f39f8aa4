/*
 * Behaves like TextDividerView but inflates the circle variant of the layout, reusing the same
 * text id for recoloring.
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

class TextDividerViewCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, LayoutIds.sdk_text_divider_circle, this)
    }

    fun setTextColor(@ColorInt color: Int) {
        // Searches by id on each call, so the circle layout must contain that text view or this
        // call throws.
        findViewById<TextView>(LoadingViewIds.login_text_divider_text).setTextColor(color)
    }
}
