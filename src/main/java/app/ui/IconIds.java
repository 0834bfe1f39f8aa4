/*
 * Literal drawable resource ids; navigationIcon becomes the toolbar's navigation icon.
 */
package app.ui;

public final class IconIds {
    public static final int navigationIcon = 2131231030;
    public static final int secondaryIcon = 2131231263;
}
