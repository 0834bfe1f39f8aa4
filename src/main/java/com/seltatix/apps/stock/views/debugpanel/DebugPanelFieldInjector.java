/*
 * Sets the presenter field of a DebugPanelActivity to the supplied DebugPanelPresenter, with no
 * checks and null passed through.
 */
package com.seltatix.apps.stock.views.debugpanel;

public final class DebugPanelFieldInjector {
  public static void injectDependency(DebugPanelActivity debugPanelActivity,
      DebugPanelPresenter dependency) {
    debugPanelActivity.presenter = dependency;
  }
}
