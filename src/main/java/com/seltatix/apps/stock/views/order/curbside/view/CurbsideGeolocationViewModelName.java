/*
 * Returns the fully qualified class name of the curbside geolocation view model as a string.
 */
package com.seltatix.apps.stock.views.order.curbside.view;

public final class CurbsideGeolocationViewModelName {
    public static String getViewModelClassName() {
        return "com.seltatix.apps.stock.views.order.curbside.view.CurbsideGeolocationViewModel";
    }
}
