/*
 * Holds one literal dimension resource id as a shared constant.
 */
package app.ui;

public final class DimenIds {
    public static final int defaultSpacing = 2131165362;
}
