/*
 * When the spanEnabled attribute is set, wraps the whole text in a ColorSpan built from the
 * current text color and the spanOffset attribute. setText is overridden, so every text change
 * passes through buildSpannedText and is stored as a SpannableString. The XML text is first set by
 * the superclass constructor, before the attributes are read.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.ResourceStyleables
import com.seltatix.toolkit.views.ColorSpan

class ToolkitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var spanEnabled: Boolean = false
    private var spanOffset: Int = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, ResourceStyleables.ToolkitTextView)
            spanEnabled =
                typedArray.getBoolean(ResourceStyleables.ToolkitTextView_spanEnabled, false)
            // The fallback of 8 is in raw pixels, not scaled by density.
            spanOffset = typedArray.getDimensionPixelOffset(ResourceStyleables.ToolkitTextView_spanOffset, 8)
            typedArray.recycle()

            // Text set during the superclass constructor ran while spanEnabled still held false,
            // so it is set again here to gain the span.
            if (spanEnabled) {
                val originalText = text?.toString() ?: ""
                setText(buildSpannedText(originalText))
            }
        }
    }

    private fun buildSpannedText(text: String): SpannableString {
        val spannableText = SpannableString(text)
        if (spanEnabled) {
            val colorSpan = ColorSpan(currentTextColor, 0, text.length, spanOffset)
            // The span covers the whole string, so empty text gets a span from 0 to 0.
            spannableText.setSpan(colorSpan, 0, text.length, 0)
        }
        return spannableText
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null becomes an empty string, and any styling already in the incoming text is dropped by
        // toString.
        val newText = buildSpannedText(text?.toString() ?: "")
        super.setText(newText, type)
    }
}
