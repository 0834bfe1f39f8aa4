package toolkit;

import com.zipscene.mobile.sns.R;

/** Ids inside material's TextInputLayout that the toolkit input styles. */
public final class ToolkitIds {
    public static final int textinput_helper_text = R.id.textinput_helper_text;

    private ToolkitIds() {
    }
}
