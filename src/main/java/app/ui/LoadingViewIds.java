/*
 * Re-exports view ids of the generated R.id class as constants of app.ui, so code in this package
 * can name these views without importing R. Each field holds the R.id value of the same name, and
 * the class has no state or behaviour beyond that.
 */
package app.ui;

import com.zipscene.mobile.sns.R;

/** View ids of the toolkit's and the loading dialog's layouts. */
public final class LoadingViewIds {
    /**
     * Names follow the R.id fields letter for letter, mixing snake_case and camelCase as the
     * layouts do; an id renamed in a layout must be renamed here too, or this line no longer
     * compiles.
     */
    public static final int button_add = R.id.button_add;
    public static final int button_remove = R.id.button_remove;
    public static final int button_scroll_left = R.id.button_scroll_left;
    public static final int button_scroll_right = R.id.button_scroll_right;
    public static final int cardSubtitle = R.id.cardSubtitle;
    public static final int cardTitle = R.id.cardTitle;
    public static final int cardUnderlinedLabel = R.id.cardUnderlinedLabel;
    public static final int favoriteIcon = R.id.favoriteIcon;
    public static final int favoriteName = R.id.favoriteName;
    public static final int favoriteStoreView = R.id.favoriteStoreView;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemPrimaryButton = R.id.itemPrimaryButton;
    public static final int itemSecondaryButton = R.id.itemSecondaryButton;
    public static final int itemSubtitle = R.id.itemSubtitle;
    public static final int itemTitle = R.id.itemTitle;
    public static final int login_text_divider_text = R.id.login_text_divider_text;
    public static final int panelBadge = R.id.panelBadge;
    public static final int panelIcon = R.id.panelIcon;
    public static final int panelLabel = R.id.panelLabel;
    public static final int panelPrimaryButton = R.id.panelPrimaryButton;
    public static final int panelSecondaryButton = R.id.panelSecondaryButton;
    public static final int panelSubtitle = R.id.panelSubtitle;
    public static final int primaryAnimation = R.id.primaryAnimation;
    public static final int secondaryAnimation = R.id.secondaryAnimation;
    public static final int text_quantity = R.id.text_quantity;
    public static final int text_title = R.id.text_title;

    /**
     * Private, so no instance is ever made; only the static fields are read.
     */
    private LoadingViewIds() {
    }
}
