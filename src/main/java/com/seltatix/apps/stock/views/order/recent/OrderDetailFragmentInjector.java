/*
 * Declares the single method through which the component injects an OrderDetailFragment.
 */
package com.seltatix.apps.stock.views.order.recent;

public interface OrderDetailFragmentInjector {
    void inject(OrderDetailFragment fragment);
}
