/*
 * Static setter that stores a PushNotificationRepository directly in an AppSettingsFragment's
 * package-visible field, with no null check.
 */
package com.seltatix.apps.stock.views.profile.settings;

import push.PushNotificationRepository;

public final class AppSettingsMembersInjector {
  public static void injectStore(AppSettingsFragment instance,
      PushNotificationRepository store) {
    instance.pushNotificationRepository = store;
  }
}
