/*
 * Writes the given PermissionObserver into a DashboardHomeFragment's permissionsRepository field,
 * with no checks and null passed through.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

import app.util.PermissionObserver;

public final class DashboardHomeFragmentFieldInjector {
  public static void injectDependency(DashboardHomeFragment dashboardHomeFragment,
      PermissionObserver dependency) {
    dashboardHomeFragment.permissionsRepository = dependency;
  }
}
