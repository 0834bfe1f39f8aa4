/*
 * Thin entry point that returns NavActions.storeDetailsAction() for dashboard order navigation.
 */
package com.seltatix.apps.stock.views.dashboard;

import api.client.NavActions;

public class DashboardOrderNavActions {

    public static NavActions.StoreDetailsAction newBuilder() {
        return NavActions.storeDetailsAction();
    }
}
