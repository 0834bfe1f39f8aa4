/*
 * Declares the single method through which the component injects an OrderRecentsFragment.
 */
package com.seltatix.apps.stock.views.order.recent;

public interface RecentOrdersInjector {
    void inject(OrderRecentsFragment fragment);
}
