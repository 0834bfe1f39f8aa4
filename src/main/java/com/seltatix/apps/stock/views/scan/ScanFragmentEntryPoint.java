/*
 * The generated component implements this to inject an EnterQrCodeDialogFragment's members.
 */
package com.seltatix.apps.stock.views.scan;

public interface ScanFragmentEntryPoint {
  void inject(EnterQrCodeDialogFragment fragment);
}
