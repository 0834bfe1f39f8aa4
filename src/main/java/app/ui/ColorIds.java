/*
 * Literal color resource ids; iconColor and textColor tint the toolbar's title bar.
 */
package app.ui;

public final class ColorIds {
    public static final int backgroundColor = 2131099794;
    public static final int iconColor = 2131099811;
    public static final int textColor = 2131099812;
}
