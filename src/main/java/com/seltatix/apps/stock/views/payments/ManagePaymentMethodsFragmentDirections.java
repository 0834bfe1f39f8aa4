/*
 * Builds the two navigation actions available from the manage-payment-methods screen: one to the
 * dashboard order destination and one to the gift card details page. Each action class keeps its
 * arguments in a private map, reports a fixed action id from R.id, and turns the map into a Bundle
 * in getArguments. Both constructors are private, so the static factory methods are the only way
 * to create the actions. equals and hashCode cover both the arguments and the action id.
 */
package com.seltatix.apps.stock.views.payments;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.home.order.SelectStoreTab;
import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

public class ManagePaymentMethodsFragmentDirections {
  /**
   * The dashboard action takes no parameters; its handOffMode falls back to a default in
   * getArguments.
   */
  public static ActionToNavDashboardOrder actionToNavDashboardOrder() {
    return new ActionToNavDashboardOrder();
  }

  public static ActionToGiftCardDetailsPage actionToGiftCardDetailsPage(
      Serializable giftCard) {
    return new ActionToGiftCardDetailsPage(giftCard);
  }

  public static class ActionToNavDashboardOrder implements androidx.navigation.NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; no member of this class adds a handOffMode entry to it.
     */
    private ActionToNavDashboardOrder() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("handOffMode")) {
        SelectStoreTab handOffMode = (SelectStoreTab) arguments.get("handOffMode");
        // A null value takes the putParcelable branch, so null is still written under the key.
        if (Parcelable.class.isAssignableFrom(SelectStoreTab.class)
                || handOffMode == null) {
          __result.putParcelable("handOffMode", Parcelable.class.cast(handOffMode));
        } else if (Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
          __result.putSerializable("handOffMode", Serializable.class.cast(handOffMode));
        } else {
          throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no entry in the map, the bundle carries SelectStoreTab.CarryOut, written with
        // putSerializable.
        __result.putSerializable("handOffMode", SelectStoreTab.CarryOut);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_manage_payment_methods_to_nav_dashboard_order;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToNavDashboardOrder that = (ActionToNavDashboardOrder) object;
      if (arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode")) {
        return false;
      }
      if (getHandOffMode() != null ? !getHandOffMode().equals(that.getHandOffMode()) : that.getHandOffMode() != null) {
        return false;
      }
      if (getActionId() != (that.getActionId())) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHandOffMode() != null ? getHandOffMode().hashCode() : 0);
      // With handOffMode null, as for an action built by actionToNavDashboardOrder, the hash is 31
      // * (31 * 1 + 0) + actionId, that is 961 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavManagePaymentMethodsToNavDashboardOrder(actionId=" + getActionId() + "){"
          + "handOffMode=" + getHandOffMode()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public SelectStoreTab getHandOffMode() {
      // Returns null for actions built by actionToNavDashboardOrder, because the map has no entry;
      // the CarryOut default exists only in the bundle.
      return (SelectStoreTab) arguments.get("handOffMode");
    }
  }

  public static class ActionToGiftCardDetailsPage implements androidx.navigation.NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToGiftCardDetailsPage(Serializable giftCard) {
      // Rejects null up front, so the stored gift card is never null.
      if (giftCard == null) {
        throw new IllegalArgumentException("Argument \"giftCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("giftCard", giftCard);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores giftCard, so this branch runs for every instance.
      if (arguments.containsKey("giftCard")) {
        Serializable giftCard = (Serializable) arguments.get("giftCard");
        // Serializable does not extend Parcelable, so a non-null card always falls through to
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(Serializable.class)
                || giftCard == null) {
          __result.putParcelable("giftCard", Parcelable.class.cast(giftCard));
        } else if (Serializable.class.isAssignableFrom(Serializable.class)) {
          __result.putSerializable("giftCard", Serializable.class.cast(giftCard));
        } else {
          throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_manage_payment_methods_to_gift_card_details_page;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToGiftCardDetailsPage that = (ActionToGiftCardDetailsPage) object;
      if (arguments.containsKey("giftCard") != that.arguments.containsKey("giftCard")) {
        return false;
      }
      if (getGiftCard() != null ? !getGiftCard().equals(that.getGiftCard()) : that.getGiftCard() != null) {
        return false;
      }
      if (getActionId() != (that.getActionId())) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGiftCard() != null ? getGiftCard().hashCode() : 0);
      // For a card with hashCode h, the hash is 31 * (31 + h) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavManagePaymentMethodsToGiftCardDetailsPage(actionId=" + getActionId() + "){"
          + "giftCard=" + getGiftCard()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public Serializable getGiftCard() {
      return (Serializable) arguments.get("giftCard");
    }
  }
}
