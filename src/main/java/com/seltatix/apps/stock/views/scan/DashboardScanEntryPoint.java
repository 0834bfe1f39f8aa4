/*
 * The generated component implements this to inject a DashboardScanFragment's members.
 */
package com.seltatix.apps.stock.views.scan;

public interface DashboardScanEntryPoint {
  void inject(DashboardScanFragment fragment);
}
