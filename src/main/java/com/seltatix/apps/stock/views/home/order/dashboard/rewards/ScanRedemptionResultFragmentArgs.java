/*
 * Reads the three required strings sent by the choose-reward-amount action, rewardsCount,
 * redemptionTrackingCode and redemptionExpTime, from a Bundle into a value object. fromBundle
 * checks each key in turn and rejects both an absent key and a key holding null, so any returned
 * instance has all three values non-null. The getters just cast the stored values, and equals and
 * hashCode compare them field by field.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ScanRedemptionResultFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private ScanRedemptionResultFragmentArgs() {
  }

  public static ScanRedemptionResultFragmentArgs fromBundle(Bundle bundle) {
    ScanRedemptionResultFragmentArgs __result = new ScanRedemptionResultFragmentArgs();
    // Sets the class loader before reading, so the Bundle can unmarshal app classes if it needs
    // to. Plain strings need none.
    bundle.setClassLoader(ScanRedemptionResultFragmentArgs.class.getClassLoader());
    // An absent key and a present key holding null fail with different messages. For example,
    // after putString("rewardsCount", null), containsKey passes and the null check then throws.
    if (bundle.containsKey("rewardsCount")) {
      String rewardsCount;
      rewardsCount = bundle.getString("rewardsCount");
      if (rewardsCount == null) {
        throw new IllegalArgumentException("Argument \"rewardsCount\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("rewardsCount", rewardsCount);
    } else {
      // The checks run in declared order and stop at the first failure. A Bundle missing both
      // rewardsCount and redemptionExpTime reports only rewardsCount.
      throw new IllegalArgumentException("Required argument \"rewardsCount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("redemptionTrackingCode")) {
      String redemptionTrackingCode;
      redemptionTrackingCode = bundle.getString("redemptionTrackingCode");
      if (redemptionTrackingCode == null) {
        throw new IllegalArgumentException("Argument \"redemptionTrackingCode\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("redemptionTrackingCode", redemptionTrackingCode);
    } else {
      throw new IllegalArgumentException("Required argument \"redemptionTrackingCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("redemptionExpTime")) {
      String redemptionExpTime;
      redemptionExpTime = bundle.getString("redemptionExpTime");
      if (redemptionExpTime == null) {
        throw new IllegalArgumentException("Argument \"redemptionExpTime\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("redemptionExpTime", redemptionExpTime);
    } else {
      throw new IllegalArgumentException("Required argument \"redemptionExpTime\" is missing and does not have an android:defaultValue");
    }
    // Reaching this point means all three keys were present and non-null.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRedemptionExpTime() {
    // fromBundle always stores a non-null String under this key, so the cast returns a usable
    // value.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScanRedemptionResultFragmentArgs that = (ScanRedemptionResultFragmentArgs) object;
    // Comparing key presence first keeps a set value from matching an unset one. After fromBundle,
    // every key is present on both sides.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With all three strings set, the result is ((31 + h1) * 31 + h2) * 31 + h3 in int arithmetic,
    // where overflow wraps silently. Unlike the action class, no action id is added.
    result = 31 * result + (getRewardsCount() != null ? getRewardsCount().hashCode() : 0);
    result = 31 * result + (getRedemptionTrackingCode() != null ? getRedemptionTrackingCode().hashCode() : 0);
    result = 31 * result + (getRedemptionExpTime() != null ? getRedemptionExpTime().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three values for logging and debugging.
    return "ScanRedemptionResultFragmentArgs{"
        + "rewardsCount=" + getRewardsCount()
        + ", redemptionTrackingCode=" + getRedemptionTrackingCode()
        + ", redemptionExpTime=" + getRedemptionExpTime()
        + "}";
  }
}
