/*
 * Builds the navigation action that opens the nested modifier screen again from itself with new
 * parameters. The factory passes a required NestedFragmentParams to the action object. That object
 * reports a fixed action id from R and writes the params into a Bundle under "params", the same
 * key NestedModifierFragmentArgs.fromBundle expects on arrival.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested;

import android.os.Bundle;
import android.os.Parcelable;

import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class NestedModifierFragmentDirections {
  public static ActionNavNestedModifierToNavNestedModifier actionNavNestedModifierToNavNestedModifier(
      NestedFragmentParams params) {
    return new ActionNavNestedModifierToNavNestedModifier(params);
  }

  public static class ActionNavNestedModifierToNavNestedModifier implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavNestedModifierToNavNestedModifier(NestedFragmentParams params) {
      // Null params fail at construction, before any navigation is attempted.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      arguments.put("params", params);
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_nested_modifier_to_nav_nested_modifier;
    }

    /**
     * Returns the params object given to the factory, since the map stores the reference.
     */
    public NestedFragmentParams getParams() {
      return (NestedFragmentParams) arguments.get("params");
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        NestedFragmentParams params = (NestedFragmentParams) arguments.get("params");
        // Stores params with putParcelable if NestedFragmentParams implements Parcelable, else
        // with putSerializable if it is Serializable, and throws UnsupportedOperationException
        // otherwise.
        if (Parcelable.class.isAssignableFrom(NestedFragmentParams.class) || params == null) {
          __result.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(NestedFragmentParams.class)) {
          __result.putSerializable("params", (Serializable) Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(NestedFragmentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavNestedModifierToNavNestedModifier that = (ActionNavNestedModifierToNavNestedModifier) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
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
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      // Example: a params hash of h gives 31 * (31 + h) + getActionId().
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavNestedModifierToNavNestedModifier(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
