/*
 * The generated component implements this to inject an AppProfileFragment's members.
 */
package com.seltatix.apps.stock.views.profile.user;

public interface AppProfileEntryPoint {
  void inject(AppProfileFragment fragment);
}
