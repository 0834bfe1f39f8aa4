/*
 * Describes navigation from the dashboard home screen to recent order details.
 * toRecentOrderDetails wraps a required Parcelable in an action object. The object reports a fixed
 * action id and turns its stored value into a Bundle under the key "recentOrderWrapper". Equality
 * and hashing cover both the value and the action id.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class DashboardHomeFragmentDirections {
  /**
   * Entry point for callers; a null data throws IllegalArgumentException from the constructor.
   */
  public static ActionNavDashboardHomeToNavRecentOrderDetails toRecentOrderDetails(
      Parcelable data) {
    return new ActionNavDashboardHomeToNavRecentOrderDetails(data);
  }

  public static class ActionNavDashboardHomeToNavRecentOrderDetails implements NavDirections {
    @SuppressWarnings("rawtypes")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavDashboardHomeToNavRecentOrderDetails(Parcelable data) {
      // Rejects null up front, so getRecentOrderWrapper never returns null for a built action.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"recentOrderWrapper\" is marked as non-null but was passed a null value.");
      }
      // The parameter is named data, but it is stored and later read under "recentOrderWrapper";
      // the Bundle key and the error message use that name too.
      this.arguments.put("recentOrderWrapper", data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Builds a new Bundle on each call, so changes to the returned Bundle do not touch this
      // action.
      if (arguments.containsKey("recentOrderWrapper")) {
        Parcelable recentOrderWrapper = (Parcelable) arguments.get("recentOrderWrapper");
        // Parcelable.class is assignable from itself, so this first branch is the one taken and
        // the value goes in with putParcelable.
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || recentOrderWrapper == null) {
          __result.putParcelable("recentOrderWrapper", (Parcelable) Parcelable.class.cast(recentOrderWrapper));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("recentOrderWrapper", (Serializable) Serializable.class.cast(recentOrderWrapper));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Parcelable getRecentOrderWrapper() {
      return (Parcelable) arguments.get("recentOrderWrapper");
    }

    @Override
    public int getActionId() {
      // Fixed per action class; it identifies the navigation edge in the app's navigation graph
      // resources.
      return R.id.action_nav_dashboard_home_to_nav_recent_order_details;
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
      ActionNavDashboardHomeToNavRecentOrderDetails that = (ActionNavDashboardHomeToNavRecentOrderDetails) object;
      // Key presence, then value, then action id must match; values are compared by their own
      // equals.
      if (arguments.containsKey("recentOrderWrapper") != that.arguments.containsKey("recentOrderWrapper")) {
        return false;
      }
      if (getRecentOrderWrapper() != null ? !getRecentOrderWrapper().equals(that.getRecentOrderWrapper()) : that.getRecentOrderWrapper() != null) {
        return false;
      }
      // Both sides are the same class with the same constant id, so this check always passes once
      // it is reached.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a value with hashCode 7 and action id A, the result is 31 * (31 + 7) + A, that is 1178
      // + A.
      result = 31 * result + (getRecentOrderWrapper() != null ? getRecentOrderWrapper().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavDashboardHomeToNavRecentOrderDetails(actionId=" + getActionId() + "){"
          + "recentOrderWrapper=" + getRecentOrderWrapper()
          + "}";
    }
  }
}
