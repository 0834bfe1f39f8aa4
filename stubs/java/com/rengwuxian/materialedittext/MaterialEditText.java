// Stand-in for rengwuxian's MaterialEditText (com.rengwuxian.materialedittext): its only published build
// extends the pre-AndroidX support library, which Maven Central doesn't serve. Here:
// a plain AppCompatEditText whose floating label is its hint.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    private boolean floatingLabelAlwaysShown;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The label shown above the text: here the hint. */
    public void setFloatingLabelText(CharSequence floatingLabelText) {
        setHint(floatingLabelText);
    }

    public CharSequence getFloatingLabelText() {
        return getHint();
    }

    public void setFloatingLabelAlwaysShown(boolean floatingLabelAlwaysShown) {
        this.floatingLabelAlwaysShown = floatingLabelAlwaysShown;
    }

    public boolean isFloatingLabelAlwaysShown() {
        return floatingLabelAlwaysShown;
    }
}
