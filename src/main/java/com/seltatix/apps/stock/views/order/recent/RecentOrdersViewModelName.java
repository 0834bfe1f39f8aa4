package com.seltatix.apps.stock.views.order.recent;

/** Returns class name of the {@link RecentOrdersViewModel} */
public final class RecentOrdersViewModelName {
    /**
     * Must match RecentOrdersViewModel's fully qualified name. Moving or renaming the class needs
     * this string updated.
     */
    public static String getViewModelClassName() {
        return "com.seltatix.apps.stock.views.order.recent.RecentOrdersViewModel";
    }
}
