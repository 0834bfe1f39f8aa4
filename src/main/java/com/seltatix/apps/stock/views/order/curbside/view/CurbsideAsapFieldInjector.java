/*
 * Stores a PermissionObserver in a CurbsideAsapFragment's permissionsRepository field, replacing
 * any earlier value.
 */
package com.seltatix.apps.stock.views.order.curbside.view;

import app.util.PermissionObserver;

public final class CurbsideAsapFieldInjector {
    public static void injectFactory(
            CurbsideAsapFragment instance,
            PermissionObserver presenter) {
        instance.permissionsRepository = presenter;
    }
}
