/*
 * The generated component implements this to inject a ScanBarCodeActivity's members.
 */
package com.seltatix.apps.stock.views.scan;

public interface ScanBarCodeEntryPoint {
  void inject(ScanBarCodeActivity activity);
}
