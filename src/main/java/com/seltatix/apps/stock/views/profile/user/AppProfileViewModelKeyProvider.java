/*
 * Supplies the AppProfileViewModel key string through get or the static method;
 * checkNotNullFromProvides throws NullPointerException if the name is null.
 */
package com.seltatix.apps.stock.views.profile.user;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppProfileViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AppProfileViewModelName.viewModelClassName());
  }
}
