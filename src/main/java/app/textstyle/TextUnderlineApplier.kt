/*
 * Reads an underline flag from a view's XML attributes and adds underlining to the TextView when
 * the flag is set.
 */
package app.textstyle

import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import app.ui.TextStyleAttrs
import logging.Logger
import kotlin.jvm.JvmStatic

object TextUnderlineApplier {

    @JvmStatic
    fun applyUnderline(
        textView: TextView,
        attrs: AttributeSet,
    ) {
        val tag: TypedArray =
            textView.context.theme.obtainStyledAttributes(attrs, TextStyleAttrs.UNDERLINE_STYLEABLE, 0, 0)
        try {
            // If the attribute is missing, it reads as false and nothing changes.
            val underline = tag.getBoolean(TextStyleAttrs.COMMON_TEXT_UNDERLINE, false)
            if (underline) {
                // The flag is OR-ed into the existing paint flags, so other flags stay and the
                // underline is never removed here.
                textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        } catch (t: Throwable) {
            Logger.instance.e(t)
        } finally {
            // Recycling happens in finally, so the TypedArray is released even after a logged
            // failure.
            tag.recycle()
        }
    }
}
