/*
 * Reads a font-name attribute from a view's XML attributes and sets the matching typeface from
 * FontManager on the TextView.
 */
package app.textstyle

import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import app.ui.TextStyleAttrs
import logging.Logger
import fonts.FontManager
import kotlin.jvm.JvmStatic

object TextFontApplier {
    @JvmStatic
    fun applyFont(
        textView: TextView,
        attrs: AttributeSet,
    ) {
        val tag: TypedArray =
            textView.context.theme.obtainStyledAttributes(attrs, TextStyleAttrs.FONT_STYLEABLE, 0, 0)
        try {
            val font = tag.getString(TextStyleAttrs.COMMON_TEXT_FONT_NAME)
            // If the attribute is absent, the typeface is left as it was.
            font?.let {
                textView.typeface = FontManager.getInstance().getTypeface(textView.context, it)
            }
        } catch (t: Throwable) {
            Logger.instance.e(t)
        } finally {
            // The TypedArray is recycled on every path, including after an error.
            tag.recycle()
        }
    }
}
