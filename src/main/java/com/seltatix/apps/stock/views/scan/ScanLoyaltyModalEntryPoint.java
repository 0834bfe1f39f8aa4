/*
 * The generated component implements this to inject a ScanLoyaltyModalFragment's members.
 */
package com.seltatix.apps.stock.views.scan;

public interface ScanLoyaltyModalEntryPoint {
  void inject(ScanLoyaltyModalFragment fragment);
}
