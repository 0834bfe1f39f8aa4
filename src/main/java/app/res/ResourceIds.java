/*
 * Holds one fixed integer resource id, assigned once in a static initializer.
 */
package app.res;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131231082;
    }
}
