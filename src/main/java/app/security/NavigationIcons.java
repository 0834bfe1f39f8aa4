package app.security;

import com.zipscene.mobile.sns.R;

/** Toolbar navigation icons of the auth screens. */
public final class NavigationIcons {
    private NavigationIcons() {
    }

    public static final int CLOSE = R.drawable.ic_close;
}
