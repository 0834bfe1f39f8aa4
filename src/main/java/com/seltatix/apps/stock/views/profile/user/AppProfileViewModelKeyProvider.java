package com.seltatix.apps.stock.views.profile.user;

import di.checks.NullChecks;
import di.factory.ValueFactory;

public final class AppProfileViewModelKeyProvider implements ValueFactory {
  /**
   * The key is the view model's class name, passed through NullChecks.checkNotNull.
   */
  public static String getViewModelKey() {
    return NullChecks.checkNotNull(AppProfileViewModelName.viewModelClassName());
  }
}
