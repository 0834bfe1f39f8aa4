/*
 * Holds one compile-time int constant, styleResId, which Java inlines wherever it is referenced.
 */
package app.theme;

public final class StyleIds {
    public static final int styleResId = 2131952753;
}
