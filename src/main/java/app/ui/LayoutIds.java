/*
 * Layout resource ids gathered under readable names for the UI code.
 */
package app.ui;

import com.zipscene.mobile.sns.R;

public final class LayoutIds {
    /**
     * These two are fixed literals while the rest read R.layout, so only the latter follow
     * whatever the R class defines.
     */
    public static final int primaryLayout = 2131558507;
    public static final int secondaryLayout = 2131558508;
    public static final int buttonPanel = R.layout.button_panel;
    public static final int form = R.layout.form;
    public static final int itemLayout = R.layout.item_layout;
    public static final int layout_auth_favorite_store = R.layout.layout_auth_favorite_store;
    public static final int listItem = R.layout.list_item;
    public static final int loadingDialog = R.layout.loading_dialog;
    public static final int sdk_text_divider = R.layout.sdk_text_divider;
    public static final int sdk_text_divider_circle = R.layout.sdk_text_divider_circle;
    public static final int secondaryForm = R.layout.secondary_form;
    public static final int store_favorite = R.layout.store_favorite;
    public static final int toolkit_quantity_selector = R.layout.toolkit_quantity_selector;
    public static final int toolkit_recycler_scroller = R.layout.toolkit_recycler_scroller;
}
