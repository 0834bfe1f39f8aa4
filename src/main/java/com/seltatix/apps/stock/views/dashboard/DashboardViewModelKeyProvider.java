/*
 * Dagger factory that provides DashboardViewModel's class name as a key string. Both get and
 * getKey pass it through a not-null check, which the constant literal always satisfies.
 */
package com.seltatix.apps.stock.views.dashboard;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DashboardViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(DashboardViewModelClassName.getViewModelClassName());
  }
}
