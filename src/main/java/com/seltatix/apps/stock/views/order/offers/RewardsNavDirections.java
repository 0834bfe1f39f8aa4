/*
 * Builds the four actions that leave the rewards dashboard: choosing a reward amount, showing a
 * scan redemption result, going to the order dashboard and opening offer details. Each static
 * method only calls a private constructor, which null-checks any object arguments and stores them
 * in a per-action HashMap keyed by argument name. getArguments copies that map into a Bundle using
 * the put method that matches each type. equals and hashCode combine the stored values with the
 * action id, and toString shows both.
 */
package com.seltatix.apps.stock.views.order.offers;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.home.order.SelectStoreTab;
import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Factory methods for the actions that leave the rewards dashboard. Each result holds its
 * arguments and returns its destination id from getActionId().
 */
public class RewardsNavDirections {
  /**
   * rewardBalance is a primitive float, so there is no null check, and it is boxed to a Float when
   * stored.
   */
  public static ActionToChooseRewardAmount actionToChooseRewardAmount(float rewardBalance) {
    return new ActionToChooseRewardAmount(rewardBalance);
  }

  /**
   * All three strings must be non-null; the constructor checks them in the order rewardsCount,
   * redemptionTrackingCode, redemptionExpTime and throws IllegalArgumentException on the first
   * null.
   */
  public static ActionToScanRedemptionResult actionToScanRedemptionResult(
      String rewardsCount, String redemptionTrackingCode,
      String redemptionExpTime) {
    return new ActionToScanRedemptionResult(rewardsCount, redemptionTrackingCode,
        redemptionExpTime);
  }

  /**
   * Takes no arguments, yet the destination still receives a handOffMode from getArguments.
   */
  public static ActionToDashboardOrder actionToDashboardOrder() {
    return new ActionToDashboardOrder();
  }

  /**
   * A null loyaltyDetails throws IllegalArgumentException here, when the action is created, rather
   * than later when its bundle is built.
   */
  public static ActionToOfferDetails actionToOfferDetails(
      ArgumentLoyaltyDetails loyaltyDetails) {
    return new ActionToOfferDetails(loyaltyDetails);
  }

  public static class ActionToChooseRewardAmount implements NavDirections {
    /**
     * Keyed by argument name; the getters and getArguments read from this map, and equals compares
     * which keys are present before comparing values.
     */
    private final HashMap values = new HashMap();

    private ActionToChooseRewardAmount(float rewardBalance) {
      values.put("rewardBalance", rewardBalance);
    }


    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("rewardBalance")) {
        // Unboxes the stored Float; the constructor always stores this key, so the branch is
        // always taken.
        __result.putFloat("rewardBalance", (Float) values.get("rewardBalance"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_dashboard_rewards_to_nav_choose_reward_amount;
    }

    @SuppressWarnings("unchecked")
    public float getRewardBalance() {
      // Unboxing cast that would throw NullPointerException if the key were absent, but the
      // constructor always sets it.
      return (Float) values.get("rewardBalance");
    }


    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToChooseRewardAmount that = (ActionToChooseRewardAmount) object;
      if (values.containsKey("rewardBalance") != that.values.containsKey("rewardBalance")) {
        return false;
      }
      // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f, which
      // matches floatToIntBits in hashCode.
      if (Float.compare(that.getRewardBalance(), getRewardBalance()) != 0) {
        return false;
      }
      // Both objects are the same class by this point, so their action ids always match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, a balance of 2.5f gives 31 plus floatToIntBits(2.5f), then times 31 plus the
      // action id; int arithmetic may wrap, which hash codes tolerate.
      result = 31 * result + Float.floatToIntBits(getRewardBalance());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavDashboardRewardsToNavChooseRewardAmount(actionId=" + getActionId() + "){"
          + "rewardBalance=" + getRewardBalance()
          + "}";
    }
  }

  public static class ActionToScanRedemptionResult implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionToScanRedemptionResult(String rewardsCount,
        String redemptionTrackingCode, String redemptionExpTime) {
      // Each argument is checked just before it is stored, so the first null aborts construction.
      if (rewardsCount == null) {
        throw new IllegalArgumentException("Argument \"rewardsCount\" is marked as non-null but was passed a null value.");
      }
      values.put("rewardsCount", rewardsCount);
      if (redemptionTrackingCode == null) {
        throw new IllegalArgumentException("Argument \"redemptionTrackingCode\" is marked as non-null but was passed a null value.");
      }
      values.put("redemptionTrackingCode", redemptionTrackingCode);
      if (redemptionExpTime == null) {
        throw new IllegalArgumentException("Argument \"redemptionExpTime\" is marked as non-null but was passed a null value.");
      }
      values.put("redemptionExpTime", redemptionExpTime);
    }


    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each string is written only if its key is present; the constructor stores all three, so
      // the bundle always carries three non-null strings.
      if (values.containsKey("rewardsCount")) {
        __result.putString("rewardsCount", (String) values.get("rewardsCount"));
      }
      if (values.containsKey("redemptionTrackingCode")) {
        __result.putString("redemptionTrackingCode", (String) values.get("redemptionTrackingCode"));
      }
      if (values.containsKey("redemptionExpTime")) {
        __result.putString("redemptionExpTime", (String) values.get("redemptionExpTime"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_dashboard_rewards_to_nav_scan_redemption_result;
    }

    @SuppressWarnings("unchecked")
    public String getRewardsCount() {
      return (String) values.get("rewardsCount");
    }

    @SuppressWarnings("unchecked")
    public String getRedemptionTrackingCode() {
      return (String) values.get("redemptionTrackingCode");
    }

    @SuppressWarnings("unchecked")
    public String getRedemptionExpTime() {
      return (String) values.get("redemptionExpTime");
    }


    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToScanRedemptionResult that = (ActionToScanRedemptionResult) object;
      if (values.containsKey("rewardsCount") != that.values.containsKey("rewardsCount")) {
        return false;
      }
      // Null-safe comparison of equals, repeated for each of the three strings.
      if (getRewardsCount() != null ? !getRewardsCount().equals(that.getRewardsCount()) : that.getRewardsCount() != null) {
        return false;
      }
      if (values.containsKey("redemptionTrackingCode") != that.values.containsKey("redemptionTrackingCode")) {
        return false;
      }
      if (getRedemptionTrackingCode() != null ? !getRedemptionTrackingCode().equals(that.getRedemptionTrackingCode()) : that.getRedemptionTrackingCode() != null) {
        return false;
      }
      if (values.containsKey("redemptionExpTime") != that.values.containsKey("redemptionExpTime")) {
        return false;
      }
      if (getRedemptionExpTime() != null ? !getRedemptionExpTime().equals(that.getRedemptionExpTime()) : that.getRedemptionExpTime() != null) {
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
      // Fields are mixed in constructor order, each step scaled by 31, so swapping two of the
      // strings changes the hash.
      result = 31 * result + (getRewardsCount() != null ? getRewardsCount().hashCode() : 0);
      result = 31 * result + (getRedemptionTrackingCode() != null ? getRedemptionTrackingCode().hashCode() : 0);
      result = 31 * result + (getRedemptionExpTime() != null ? getRedemptionExpTime().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavDashboardRewardsToNavScanRedemptionResult(actionId=" + getActionId() + "){"
          + "rewardsCount=" + getRewardsCount()
          + ", redemptionTrackingCode=" + getRedemptionTrackingCode()
          + ", redemptionExpTime=" + getRedemptionExpTime()
          + "}";
    }
  }

  public static class ActionToDashboardOrder implements NavDirections {
    /**
     * Nothing in this class puts into this map, so it stays empty.
     */
    private final HashMap values = new HashMap();

    private ActionToDashboardOrder() {
    }


    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // With the map empty, the else branch runs and the bundle always receives CarryOut as a
      // Serializable.
      if (values.containsKey("handOffMode")) {
        SelectStoreTab handOffMode = (SelectStoreTab) values.get("handOffMode");
        // Parcelable is tried first; a null value also goes through putParcelable because casting
        // null succeeds.
        if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || handOffMode == null) {
          __result.putParcelable("handOffMode", (Parcelable) Parcelable.class.cast(handOffMode));
        } else if (Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
          __result.putSerializable("handOffMode", (Serializable) Serializable.class.cast(handOffMode));
        } else {
          throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default hand-off mode when none was set
        __result.putSerializable("handOffMode", SelectStoreTab.CarryOut);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_dashboard_rewards_to_nav_dashboard_order;
    }

    @SuppressWarnings("unchecked")
    public SelectStoreTab getHandOffMode() {
      // Returns null for every instance, because the key is never stored, even though getArguments
      // writes CarryOut.
      return (SelectStoreTab) values.get("handOffMode");
    }


    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToDashboardOrder that = (ActionToDashboardOrder) object;
      // With empty maps on both sides, equality comes down to the action id, so any two instances
      // are equal.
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
      // The hash is the same for every instance: 31 from the null value, then 31 * 31 = 961 plus
      // the action id.
      result = 31 * result + (getHandOffMode() != null ? getHandOffMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavDashboardRewardsToNavDashboardOrder(actionId=" + getActionId() + "){"
          + "handOffMode=" + getHandOffMode()
          + "}";
    }
  }

  public static class ActionToOfferDetails implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionToOfferDetails(ArgumentLoyaltyDetails loyaltyDetails) {
      // The null check runs at creation time, so getArguments never sees a null value.
      if (loyaltyDetails == null) {
        throw new IllegalArgumentException("Argument \"loyaltyDetails\" is marked as non-null but was passed a null value.");
      }
      values.put("loyaltyDetails", loyaltyDetails);
    }


    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores a non-null value, so this branch always runs and the null
      // case in the test below never arises.
      if (values.containsKey("loyaltyDetails")) {
        ArgumentLoyaltyDetails loyaltyDetails = (ArgumentLoyaltyDetails) values.get("loyaltyDetails");
        // The test is on the class: Parcelable takes precedence over Serializable, and if it is
        // neither, building the bundle throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ArgumentLoyaltyDetails.class) || loyaltyDetails == null) {
          __result.putParcelable("loyaltyDetails", (Parcelable) Parcelable.class.cast(loyaltyDetails));
        } else if (Serializable.class.isAssignableFrom(ArgumentLoyaltyDetails.class)) {
          __result.putSerializable("loyaltyDetails", (Serializable) Serializable.class.cast(loyaltyDetails));
        } else {
          throw new UnsupportedOperationException(ArgumentLoyaltyDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_dashboard_rewards_to_offerDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public ArgumentLoyaltyDetails getLoyaltyDetails() {
      return (ArgumentLoyaltyDetails) values.get("loyaltyDetails");
    }


    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToOfferDetails that = (ActionToOfferDetails) object;
      if (values.containsKey("loyaltyDetails") != that.values.containsKey("loyaltyDetails")) {
        return false;
      }
      if (getLoyaltyDetails() != null ? !getLoyaltyDetails().equals(that.getLoyaltyDetails()) : that.getLoyaltyDetails() != null) {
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
      // The value's hash goes into 31 * 1 first, then the running total is multiplied by 31 and
      // the action id is added.
      result = 31 * result + (getLoyaltyDetails() != null ? getLoyaltyDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavDashboardRewardsToOfferDetailsFragment(actionId=" + getActionId() + "){"
          + "loyaltyDetails=" + getLoyaltyDetails()
          + "}";
    }
  }
}
