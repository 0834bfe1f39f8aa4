/*
 * Builds the NavDirections objects for the two navigation actions leaving the product details
 * screen. Each static factory returns an action object that pairs a fixed action id from R with a
 * Bundle made by getArguments. The nested-modifier action carries a required NestedFragmentParams
 * under the key "params", which NestedModifierFragmentArgs.fromBundle reads back on arrival. Both
 * action classes keep their values in a private HashMap and base equals, hashCode and toString on
 * those values plus the action id.
 */
package com.seltatix.apps.stock.views.order.product;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedFragmentParams;
import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ProductDetailsFragmentDirections {
  /**
   * Creates the basket action with an empty argument map.
   */
  public static ActionNavAddProductToNavBasket actionNavAddProductToNavBasket() {

    return new ActionNavAddProductToNavBasket();
  }

  public static ActionOpenNavNestedModifier actionOpenNavNestedModifier(
      NestedFragmentParams params) {
    return new ActionOpenNavNestedModifier(params);
  }

  public static class ActionNavAddProductToNavBasket implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavAddProductToNavBasket() {
    }

    @Override
    public int getActionId() {
      // The id comes from the generated R class and names the action in the navigation graph.
      return R.id.action_nav_add_product_to_nav_basket;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is written in both branches, so the Bundle always contains transfer_disclaimer,
      // holding null when the map has no value.
      if (arguments.containsKey("transfer_disclaimer")) {
        String transferDisclaimer = (String) arguments.get("transfer_disclaimer");
        __result.putString("transfer_disclaimer", transferDisclaimer);
      }
      else
      {
        __result.putString("transfer_disclaimer", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getTransferDisclaimer() {
      return (String) arguments.get("transfer_disclaimer");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavAddProductToNavBasket that = (ActionNavAddProductToNavBasket) object;
      if (arguments.containsKey("transfer_disclaimer") != that.arguments.containsKey("transfer_disclaimer")) {
        return false;
      }
      // Two actions with null disclaimers are equal; otherwise the strings are compared with
      // equals.
      if (getTransferDisclaimer() != null ? !getTransferDisclaimer().equals(that.getTransferDisclaimer()) : that.getTransferDisclaimer() != null) {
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
      result = 31 * result + (getTransferDisclaimer() != null ? getTransferDisclaimer().hashCode() : 0);
      // With no disclaimer the hash is 31 * (31 * 1 + 0) + getActionId(), that is 961 + getActionId().
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavAddProductToNavBasket(actionId=" + getActionId() + "){"
          + "transferDisclaimer=" + getTransferDisclaimer()
          + "}";
    }
  }

  public static class ActionOpenNavNestedModifier implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here means a params value is present whenever getArguments runs.
     */
    private ActionOpenNavNestedModifier(NestedFragmentParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      arguments.put("params", params);
    }

    @Override
    public int getActionId() {
      return R.id.action_open_nav_nested_modifier;
    }

    public NestedFragmentParams getParams() {
      // Returns the same object passed to the factory, since the map holds the reference.
      return (NestedFragmentParams) arguments.get("params");
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        NestedFragmentParams params = (NestedFragmentParams) arguments.get("params");
        // Picks the Bundle storage by declared type: putParcelable when NestedFragmentParams
        // implements Parcelable, putSerializable when it is only Serializable, and
        // UnsupportedOperationException when it is neither.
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
      ActionOpenNavNestedModifier that = (ActionOpenNavNestedModifier) object;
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
      // Equal params give equal hashes only within the same action class, since getActionId() is added.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOpenNavNestedModifier(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
