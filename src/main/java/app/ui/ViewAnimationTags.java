package app.ui;

import com.zipscene.mobile.sns.R;

/** Ids of the views BaseToolbarActivity animates and fills (header, body, title bar, toolbar). */
public final class ViewAnimationTags {
    public static final int headerView = R.id.headerView;
    public static final int bodyView = R.id.bodyView;
    public static final int titleBar = R.id.titleBar;
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
    public static final int titleIcon = R.id.titleIcon;
    public static final int toolbar = R.id.toolbar;

    private ViewAnimationTags() {
    }
}
