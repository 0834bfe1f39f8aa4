/*
 * Subclass of the Material text input edit text that offers the standard view constructors and
 * adds no behaviour of its own.
 */
package com.seltatix.toolkit.views.edittext

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class ToolkitInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputEditText(context, attrs, defStyleAttr)
