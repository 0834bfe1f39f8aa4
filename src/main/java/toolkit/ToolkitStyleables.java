/*
 * Re-exports the ToolkitTextInputLayout attribute array and its hintEnabled index, which are read
 * together through obtainStyledAttributes.
 */
package toolkit;

import com.zipscene.mobile.sns.R;

/** Attribute set of ToolkitTextInputLayout and its indexes. */
public final class ToolkitStyleables {
    public static final int[] ToolkitTextInputLayout = R.styleable.ToolkitTextInputLayout;
    public static final int ToolkitTextInputLayout_hintEnabled = R.styleable.ToolkitTextInputLayout_hintEnabled;

    private ToolkitStyleables() {
    }
}
