package com.seltatix.apps.stock.views.order.recent;

import ni.d_2;

/** Returns Key for {@link RecentOrdersViewModel} */
public final class RecentOrdersViewModelKey implements bj.a_2 {
    /**
     * Derived from the class name string, so it changes whenever that name does.
     */
    public static String getKey() {
        return d_2.d(RecentOrdersViewModelName.getViewModelClassName());
    }
}
