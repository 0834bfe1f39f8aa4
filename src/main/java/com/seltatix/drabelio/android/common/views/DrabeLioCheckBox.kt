/*
 * A checkbox that, outside the layout editor preview, passes its XML attributes to font and
 * underline appliers; with no attributes it keeps the plain checkbox styling.
 */
package com.seltatix.drabelio.android.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.textstyle.TextFontApplier
import app.textstyle.TextUnderlineApplier

class DrabeLioCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Layout preview skips the appliers, so they run only in a running app.
        if (isInEditMode) return
        attrs?.let { attrSet ->
            TextFontApplier.applyFont(this, attrSet)
            TextUnderlineApplier.applyUnderline(this, attrSet)
        }
    }
}
