package app.security;

import com.zipscene.mobile.sns.R;

/** View ids of the sign-up form that the screen looks up directly. */
public final class IdRes {
    private IdRes() {
    }

    /** The phone number field. */
    public static final int form_field = R.id.eighthInput;
}
