/*
 * Supplies, as a Dagger Factory, the ViewModel class name string from
 * OrderDashboardViewModelNames, throwing if that string were null.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class OrderDashboardViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelClassName();
  }

  public static String provideViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(OrderDashboardViewModelNames.getViewModelClassName());
  }
}
