package toolkit;

import com.zipscene.mobile.sns.R;

/** Drawables of the toolkit views. */
public final class ToolkitDrawables {
    public static final int bg_rect_accent_selector = R.drawable.bg_rect_accent_selector;

    private ToolkitDrawables() {
    }
}
