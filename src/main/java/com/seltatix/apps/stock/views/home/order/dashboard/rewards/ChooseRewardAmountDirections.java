/*
 * Builds the navigation action from the reward-amount screen to the redemption result screen,
 * carrying three required strings. The static factory hands the strings to a private constructor,
 * which rejects nulls and stores them in a map keyed by argument name. getArguments copies that
 * map into a Bundle under the same keys that ScanRedemptionResultFragmentArgs.fromBundle requires.
 * equals, hashCode and toString all read through the getters, so two actions holding equal strings
 * compare equal.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zipscene.mobile.sns.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ChooseRewardAmountDirections {
  @NonNull
  public static ActionNavChooseRewardAmountToNavScanRedemptionResult actionNavChooseRewardAmountToNavScanRedemptionResult(
      @NonNull String rewardsCount, @NonNull String redemptionTrackingCode,
      @NonNull String redemptionExpTime) {
    // This is the only way to build the action from outside, because the constructor is private.
    return new ActionNavChooseRewardAmountToNavScanRedemptionResult(rewardsCount, redemptionTrackingCode, redemptionExpTime);
  }

  public static class ActionNavChooseRewardAmountToNavScanRedemptionResult implements NavDirections {
    /**
     * Argument values keyed by their Bundle names. The map is raw, so each getter casts on read.
     * The constructor fills it, and nothing in this class changes it afterwards.
     */
    private final HashMap values = new HashMap();

    private ActionNavChooseRewardAmountToNavScanRedemptionResult(@NonNull String rewardsCount,
        @NonNull String redemptionTrackingCode, @NonNull String redemptionExpTime) {
      // @NonNull is only an annotation, so a null passed from Java gets through to here and is
      // rejected with IllegalArgumentException. A failure on a later argument means the object is
      // never returned.
      if (rewardsCount == null) {
        throw new IllegalArgumentException("Argument \"rewardsCount\" is marked as non-null but was passed a null value.");
      }
      this.values.put("rewardsCount", rewardsCount);
      if (redemptionTrackingCode == null) {
        throw new IllegalArgumentException("Argument \"redemptionTrackingCode\" is marked as non-null but was passed a null value.");
      }
      this.values.put("redemptionTrackingCode", redemptionTrackingCode);
      if (redemptionExpTime == null) {
        throw new IllegalArgumentException("Argument \"redemptionExpTime\" is marked as non-null but was passed a null value.");
      }
      this.values.put("redemptionExpTime", redemptionExpTime);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRedemptionExpTime() {
      // The constructor stores all three keys with non-null values, so these getters never return
      // null for an instance built by the factory.
      return (String) values.get("redemptionExpTime");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRedemptionTrackingCode() {
      return (String) values.get("redemptionTrackingCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRewardsCount() {
      return (String) values.get("rewardsCount");
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action, which NavController resolves to the destination. It
      // also takes part in equals and hashCode.
      return R.id.action_nav_choose_reward_amount_to_nav_scan_redemption_result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so a caller that changes it does not touch this
      // action's stored values.
      Bundle __result = new Bundle();
      // For factory-built instances the key is always present. The guard would keep an unset
      // argument out of the Bundle rather than writing a null.
      if (values.containsKey("rewardsCount")) {
        String rewardsCount = (String) values.get("rewardsCount");
        __result.putString("rewardsCount", rewardsCount);
      }
      if (values.containsKey("redemptionTrackingCode")) {
        String redemptionTrackingCode = (String) values.get("redemptionTrackingCode");
        __result.putString("redemptionTrackingCode", redemptionTrackingCode);
      }
      if (values.containsKey("redemptionExpTime")) {
        String redemptionExpTime = (String) values.get("redemptionExpTime");
        __result.putString("redemptionExpTime", redemptionExpTime);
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
      ActionNavChooseRewardAmountToNavScanRedemptionResult that = (ActionNavChooseRewardAmountToNavScanRedemptionResult) object;
      // Key presence is compared before the value, so an unset argument cannot equal one that was
      // set explicitly.
      if (values.containsKey("rewardsCount") != that.values.containsKey("rewardsCount")) {
        return false;
      }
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
      // Both objects are of this exact class at this point, so their ids are the same constant and
      // this check does not decide the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each step multiplies by 31 and adds a field's hash, using 0 for null, over the same fields
      // that equals compares. Equal actions therefore hash alike.
      result = 31 * result + (getRewardsCount() != null ? getRewardsCount().hashCode() : 0);
      result = 31 * result + (getRedemptionTrackingCode() != null ? getRedemptionTrackingCode().hashCode() : 0);
      result = 31 * result + (getRedemptionExpTime() != null ? getRedemptionExpTime().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavChooseRewardAmountToNavScanRedemptionResult(actionId=" + getActionId() + "){"
          + "rewardsCount=" + getRewardsCount()
          + ", redemptionTrackingCode=" + getRedemptionTrackingCode()
          + ", redemptionExpTime=" + getRedemptionExpTime()
          + "}";
    }
  }
}
