/*
 * Sets a CheckoutSuccessFragment's push notification repository field, overwriting any value
 * already there.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

import push.PushNotificationRepository;

public final class CheckoutSuccessFieldInjector {
    public static void injectPresenter(
            CheckoutSuccessFragment instance,
            PushNotificationRepository presenter) {
        instance.pushNotificationRepository = presenter;
    }
}
