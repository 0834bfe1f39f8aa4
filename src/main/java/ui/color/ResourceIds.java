/*
 * One compile-time int constant, inlined into every class reading it.
 */
package ui.color;

public final class ResourceIds {
    public static final int imageResId = 2131231163;

}
