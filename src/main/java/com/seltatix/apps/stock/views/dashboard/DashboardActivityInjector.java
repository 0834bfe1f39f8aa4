/*
 * Implemented by the component that DashboardActivityBase casts to when it injects
 * DashboardActivity.
 */
package com.seltatix.apps.stock.views.dashboard;

public interface DashboardActivityInjector {
    void inject(DashboardActivity activity);
}
