package com.seltatix.apps.stock.views.dashboard;

import googlepay.GPayClient;
import push.PushNotificationRepository;
import tracking.TrackingHelper;

/**
 * Writes fields directly, so those DashboardActivity fields must remain visible within this
 * package.
 */
public final class DashboardActivityFieldInjector {
  public static void injectTrackingHelper(DashboardActivity activity, TrackingHelper trackingHelper) {
    activity.trackingHelper = trackingHelper;
  }

  public static void injectGPayClient(DashboardActivity activity, GPayClient gPayClient) {
    activity.hwayGPayClient = gPayClient;
  }

  public static void injectPushNotificationRepository(DashboardActivity activity,
      PushNotificationRepository pushNotificationRepository) {
    activity.pushNotificationRepository = pushNotificationRepository;
  }
}
