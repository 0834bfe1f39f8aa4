/*
 * Hook through which a component fills in a CurbsideScheduledFragment's dependencies.
 */
package com.seltatix.apps.stock.views.order.curbside.view;

// Injector used by Hilt
public interface CurbsideScheduledFragmentInjector {
    void injectCurbsideScheduledFragment(CurbsideScheduledFragment curbsideScheduledFragment);
}
