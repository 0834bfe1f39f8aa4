/*
 * Cast target for the component; injects an AppSettingsFragment's members.
 */
package com.seltatix.apps.stock.views.profile.settings;

public interface AppSettingsEntryPoint {
  void inject(AppSettingsFragment fragment);
}
