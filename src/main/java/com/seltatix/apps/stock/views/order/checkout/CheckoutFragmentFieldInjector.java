/*
 * Static setters that assign a PermissionObserver and a PushNotificationRepository straight into
 * the matching CheckoutFragment fields, one method per field; the fields must be reachable from
 * this package.
 */
package com.seltatix.apps.stock.views.order.checkout;

import app.util.PermissionObserver;

import push.PushNotificationRepository;

public final class CheckoutFragmentFieldInjector {
  public static void injectPermissionObserver(CheckoutFragment instance,
      PermissionObserver analyticsTracker) {
    instance.permissionObserver = analyticsTracker;
  }

  public static void injectPushNotificationRepository(CheckoutFragment instance,
      PushNotificationRepository pricingFormatter) {
    instance.pushNotificationRepository = pricingFormatter;
  }
}
