/*
 * A horizontal LinearLayout that centers its children horizontally and, on construction, inflates
 * the ViewPagerControlsBinding layout into itself.
 */
package com.seltatix.apps.stock.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import ui.binding.ViewPagerControlsBinding

class ViewPagerControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPagerControlsBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Passing this as the parent puts the inflated views inside this layout, so the
        // orientation and gravity set above apply to them.
        binding = ViewPagerControlsBinding.inflate(LayoutInflater.from(context), this)
    }
}
