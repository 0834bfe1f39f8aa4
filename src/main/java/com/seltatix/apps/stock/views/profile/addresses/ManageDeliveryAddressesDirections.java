/*
 * Holds only static factories for the navigation actions that leave this screen. Each one returns
 * NavDirections for a NavController to navigate with.
 */
package com.seltatix.apps.stock.views.profile.addresses;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zipscene.mobile.sns.R;

/** Directions from the saved delivery addresses screen (nav_manage_delivery_addresses). */
public class ManageDeliveryAddressesDirections {
    private ManageDeliveryAddressesDirections() {
    }

    @NonNull
    public static NavDirections actionNavManageDeliveryAddressesToNavDashboardOrder() {
        // ActionOnlyNavDirections carries just the action id, so the destination receives an empty
        // argument bundle.
        return new ActionOnlyNavDirections(R.id.action_nav_manage_delivery_addresses_to_nav_dashboard_order);
    }
}
