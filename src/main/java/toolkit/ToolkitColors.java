package toolkit;

import com.zipscene.mobile.sns.R;

/** Colors of the toolkit text inputs. */
public final class ToolkitColors {
    public static final int accentColor = R.color.accent;

    private ToolkitColors() {
    }
}
