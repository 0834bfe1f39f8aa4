/*
 * Static setters for DashboardActivity's injected fields, each writing one dependency straight
 * into a field, so those fields cannot be private. The tracking-helper setter takes a
 * TypedPreferences, and the GPay setter writes hwayGPayClient.
 */
package com.seltatix.apps.stock.views.dashboard;

import googlepay.GPayClient;
import push.PushNotificationRepository;
import app.preferences.typed.TypedPreferences;

public final class DashboardActivityFieldInjector {
  public static void injectTrackingHelper(DashboardActivity activity, TypedPreferences trackingHelper) {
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
