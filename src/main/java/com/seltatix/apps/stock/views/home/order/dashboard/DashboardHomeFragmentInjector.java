/*
 * Declares the single call that fills a DashboardHomeFragment's injected fields.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

public interface DashboardHomeFragmentInjector {
  void inject(DashboardHomeFragment dashboardHomeFragment);
}
