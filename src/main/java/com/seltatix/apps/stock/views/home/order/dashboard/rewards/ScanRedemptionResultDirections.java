/*
 * Builds the navigation action from the redemption result screen back to the order dashboard. Its
 * one argument, handOffMode, has a default. The class offers no way to set it, so getArguments
 * takes the default branch and sends SelectStoreTab.CarryOut. equals and hashCode compare that
 * unset state together with the fixed action id.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.seltatix.apps.stock.views.home.order.SelectStoreTab;
import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ScanRedemptionResultDirections {
  @NonNull
  public static ActionNavScanRedemptionResultToNavDashboardOrder actionNavScanRedemptionResultToNavDashboardOrder(
      ) {
    // Needs no arguments, because handOffMode falls back to a default in getArguments.
    return new ActionNavScanRedemptionResultToNavDashboardOrder();
  }

  public static class ActionNavScanRedemptionResultToNavDashboardOrder implements NavDirections {
    /**
     * Remains empty for instances built by the factory.
     */
    private final HashMap values = new HashMap();

    private ActionNavScanRedemptionResultToNavDashboardOrder() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectStoreTab getHandOffMode() {
      // Returns null while handOffMode is unset. The CarryOut default is applied only inside
      // getArguments.
      return (SelectStoreTab) values.get("handOffMode");
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_scan_redemption_result_to_nav_dashboard_order;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("handOffMode")) {
        SelectStoreTab handOffMode = (SelectStoreTab) values.get("handOffMode");
        // Picks the Bundle method from the static type SelectStoreTab. Parcelable is tried first
        // and is also used for null; otherwise putSerializable is used, and if neither type fits
        // the call throws.
        if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || handOffMode == null) {
          __result.putParcelable("handOffMode", Parcelable.class.cast(handOffMode));
        } else if (Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
          __result.putSerializable("handOffMode", Serializable.class.cast(handOffMode));
        } else {
          throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When the argument is unset, CarryOut is written with putSerializable. That call compiles
        // only if SelectStoreTab is Serializable.
        __result.putSerializable("handOffMode", SelectStoreTab.CarryOut);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavScanRedemptionResultToNavDashboardOrder that = (ActionNavScanRedemptionResultToNavDashboardOrder) object;
      // For factory-built instances both maps are empty, so this check and the value check pass
      // and only the action id is left to compare.
      if (values.containsKey("handOffMode") != that.values.containsKey("handOffMode")) {
        return false;
      }
      if (getHandOffMode() != null ? !getHandOffMode().equals(that.getHandOffMode()) : that.getHandOffMode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash folds in 0 for the unset handOffMode and then the action id.
      result = 31 * result + (getHandOffMode() != null ? getHandOffMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavScanRedemptionResultToNavDashboardOrder(actionId=" + getActionId() + "){"
          + "handOffMode=" + getHandOffMode()
          + "}";
    }
  }
}
