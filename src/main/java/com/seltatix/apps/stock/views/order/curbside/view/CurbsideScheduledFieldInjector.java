/*
 * Stores a PermissionObserver in a CurbsideScheduledFragment's permissionsRepository field,
 * replacing any earlier value.
 */
package com.seltatix.apps.stock.views.order.curbside.view;

import app.util.PermissionObserver;

public final class CurbsideScheduledFieldInjector {
    public static void injectFactory(
            CurbsideScheduledFragment instance,
            PermissionObserver presenter) {
        instance.permissionsRepository = presenter;
    }
}
