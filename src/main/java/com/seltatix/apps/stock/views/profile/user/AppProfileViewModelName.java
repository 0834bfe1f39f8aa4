/*
 * Returns the fully qualified AppProfileViewModel class name, which the key provider hands out.
 */
package com.seltatix.apps.stock.views.profile.user;

public final class AppProfileViewModelName {
  public static String viewModelClassName() {
    return "com.seltatix.apps.stock.views.profile.user.AppProfileViewModel";
  }
}
