/*
 * Returns a constant fully qualified class name, the same string on every call.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

public final class OrderDashboardViewModelNames {
  public static String getViewModelClassName() {
    return "com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardViewModel";
  }
}
