/*
 * Declares the single call that fills a DebugPanelActivity's injected fields.
 */
package com.seltatix.apps.stock.views.debugpanel;

public interface DebugPanelInjector {
  void inject(DebugPanelActivity debugPanelActivity);
}
