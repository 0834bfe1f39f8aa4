/*
 * Target of the cast in HiltDashboardOffersBaseFragment.injectOnce, which passes that fragment in
 * as a DashboardOffersFragment.
 */
package com.seltatix.apps.stock.views.order.offers;

public interface DashboardOffersInjector {
  void inject(DashboardOffersFragment fragment);
}
