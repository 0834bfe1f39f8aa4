/*
 * The generated component implements this to inject a ScreenResolutionActivity's members.
 */
package com.seltatix.apps.stock.views.resolver;

public interface ScreenResolutionEntryPoint {
  void inject(ScreenResolutionActivity activity);
}
