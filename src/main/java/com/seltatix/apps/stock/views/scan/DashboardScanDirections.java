/*
 * Builds navigation directions for the dashboard-scan to loyalty-QR-modal action; each call
 * returns a new ActionOnlyNavDirections that carries no arguments.
 */
package com.seltatix.apps.stock.views.scan;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zipscene.mobile.sns.R;

public class DashboardScanDirections {
  public static NavDirections toLoyaltyQrModal() {
    return new ActionOnlyNavDirections(R.id.action_nav_dashboard_scan_to_nav_scan_loyalty_qr_modal);
  }
}
