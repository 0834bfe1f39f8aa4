/*
 * Defines one static accessor, getCurrent, which always returns null.
 */
package app.core;

public class EmptyHolder {

    public static EmptyHolder getCurrent() {
        return null;
    }
}
