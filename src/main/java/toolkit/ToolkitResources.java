package toolkit;

import com.zipscene.mobile.sns.R;

/** Colors and backgrounds of the toolkit views and dialogs. */
public final class ToolkitResources {
    public static final int colorAccent = R.color.accent;
    public static final int dialogBackground = R.drawable.bg_toolkit_dialog;

    private ToolkitResources() {
    }
}
