package com.seltatix.apps.stock.views.home.order.dashboard;

import injection.ProvisionPreconditions;
import providers.BindingFactory;

public final class OrderDashboardViewModelNameProvider implements BindingFactory {
  /**
   * The non-null check cannot fail here, because the value is a string literal.
   */
  public static String provideViewModelClassName() {
    return ProvisionPreconditions.checkNotNullFromProvides(OrderDashboardViewModelNames.getViewModelClassName());
  }
}
