/*
 * Navigation action from the carhop vehicle modal back to checkout, carrying no arguments, built
 * as an ActionOnlyNavDirections from the action id.
 */
package com.seltatix.apps.stock.views.order.checkout;

import com.zipscene.mobile.sns.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CarhopVehicleModalDirections {
  public static NavDirections actionToNavCheckout() {
    return new ActionOnlyNavDirections(R.id.action_nav_carhop_vehicle_modal_to_nav_checkout);
  }
}
