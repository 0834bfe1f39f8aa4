/*
 * Supplies DashboardViewModel's fully qualified class name as a constant string.
 */
package com.seltatix.apps.stock.views.dashboard;

public final class DashboardViewModelClassName {
  public static String getViewModelClassName() {
    return "com.seltatix.apps.stock.views.dashboard.DashboardViewModel";
  }
}
