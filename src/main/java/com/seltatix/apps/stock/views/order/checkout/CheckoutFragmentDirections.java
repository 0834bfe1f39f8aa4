/*
 * Navigation directions from checkout to the checkout-success screen, carrying one
 * CheckoutSucessArguments value. The factory method builds an action object that holds the
 * argument in a map; getArguments() turns it into a Bundle entry, while equals, hashCode and
 * toString use the argument and the action id, so two actions with equal arguments compare equal.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSucessArguments;
import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class CheckoutFragmentDirections {
  public static ActionNavCheckoutToNavCheckoutSuccess actionNavCheckoutToNavCheckoutSuccess(
      CheckoutSucessArguments checkoutSuccessArguments) {
    return new ActionNavCheckoutToNavCheckoutSuccess(checkoutSuccessArguments);
  }

  public static class ActionNavCheckoutToNavCheckoutSuccess implements NavDirections {
    private final HashMap argumentsMap = new HashMap();

    /**
     * A null argument is rejected here, so every built action holds a non-null value under the
     * checkoutSuccessArguments key.
     */
    private ActionNavCheckoutToNavCheckoutSuccess(
        CheckoutSucessArguments checkoutSuccessArguments) {
      if (checkoutSuccessArguments == null) {
        throw new IllegalArgumentException("Argument \"checkoutSuccessArguments\" is marked as non-null but was passed a null value.");
      }
      this.argumentsMap.put("checkoutSuccessArguments", checkoutSuccessArguments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (argumentsMap.containsKey("checkoutSuccessArguments")) {
        CheckoutSucessArguments checkoutSuccessArguments = (CheckoutSucessArguments) argumentsMap.get("checkoutSuccessArguments");
        // The choice is made from the declared class, not the object: Parcelable types go through
        // putParcelable, otherwise Serializable types through putSerializable, and types that are
        // neither make getArguments throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CheckoutSucessArguments.class) || checkoutSuccessArguments == null) {
          __outArguments.putParcelable("checkoutSuccessArguments", (Parcelable) Parcelable.class.cast(checkoutSuccessArguments));
        } else if (Serializable.class.isAssignableFrom(CheckoutSucessArguments.class)) {
          __outArguments.putSerializable("checkoutSuccessArguments", (Serializable) Serializable.class.cast(checkoutSuccessArguments));
        } else {
          throw new UnsupportedOperationException(CheckoutSucessArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    public CheckoutSucessArguments getCheckoutSuccessArguments() {
      return (CheckoutSucessArguments) argumentsMap.get("checkoutSuccessArguments");
    }

    @Override
    public int getActionId() {
      // Action id the NavController resolves in the navigation graph.
      return R.id.action_nav_checkout_to_nav_checkout_success;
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
      ActionNavCheckoutToNavCheckoutSuccess that = (ActionNavCheckoutToNavCheckoutSuccess) object;
      // Presence of the key must match before the values are compared with equals.
      if (argumentsMap.containsKey("checkoutSuccessArguments") != that.argumentsMap.containsKey("checkoutSuccessArguments")) {
        return false;
      }
      if (getCheckoutSuccessArguments() != null ? !getCheckoutSuccessArguments().equals(that.getCheckoutSuccessArguments()) : that.getCheckoutSuccessArguments() != null) {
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
      // Uses the same fields as equals, with 31 as multiplier: an argument hash h and action id a
      // give 31 * (31 + h) + a = 961 + 31h + a.
      result = 31 * result + (getCheckoutSuccessArguments() != null ? getCheckoutSuccessArguments().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by the argument's own toString.
      return "ActionNavCheckoutToNavCheckoutSuccess(actionId=" + getActionId() + "){"
          + "checkoutSuccessArguments=" + getCheckoutSuccessArguments()
          + "}";
    }
  }
}
