/*
 * Points the toolkit input's hint, helper and action texts at app styles, so restyling them means
 * editing those styles.
 */
package toolkit;

import com.zipscene.mobile.sns.R;

/** Text appearances of the toolkit text inputs. */
public final class ToolkitTextStyles {
    public static final int hintAppearance = R.style.ToolkitHintAppearance;
    public static final int helperAppearance = R.style.ToolkitHelperAppearance;
    public static final int actionAppearance = R.style.ToolkitActionAppearance;

    private ToolkitTextStyles() {
    }
}
