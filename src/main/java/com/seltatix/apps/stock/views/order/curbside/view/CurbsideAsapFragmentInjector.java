package com.seltatix.apps.stock.views.order.curbside.view;

// Injector used by Hilt
public interface CurbsideAsapFragmentInjector {
    /**
     * Hilt_CurbsideAsapFragment.injectOnce calls this once to fill the fragment's fields.
     */
    void injectCurbsideAsapFragment(CurbsideAsapFragment curbsideAsapFragment);
}
