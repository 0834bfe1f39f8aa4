/*
 * Holds a single public int constant given as a fixed literal.
 */
package com.seltatix.drabelio.feature.location.search;

public final class LocationSearchIconIds {

    public static final int iconOne = 2131165466;
}
