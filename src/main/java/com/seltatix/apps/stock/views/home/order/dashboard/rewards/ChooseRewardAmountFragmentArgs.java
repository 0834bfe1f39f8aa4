/*
 * Reads the single float argument rewardBalance from the Bundle given to the reward-amount screen
 * and exposes it. fromBundle is the only way to get an instance, and it throws when the key is
 * absent, so getRewardBalance always finds a stored value.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ChooseRewardAmountFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private ChooseRewardAmountFragmentArgs() {
  }

  public static ChooseRewardAmountFragmentArgs fromBundle(Bundle bundle) {
    ChooseRewardAmountFragmentArgs __result = new ChooseRewardAmountFragmentArgs();
    // Setting the class loader before any read lets the Bundle unmarshal app classes. A float
    // needs none, but the call does no harm.
    bundle.setClassLoader(ChooseRewardAmountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rewardBalance")) {
      float rewardBalance;
      rewardBalance = bundle.getFloat("rewardBalance");
      __result.values.put("rewardBalance", rewardBalance);
    } else {
      // There is no default value, so a missing rewardBalance throws instead of silently reading
      // the 0.0f that getFloat would return.
      throw new IllegalArgumentException("Required argument \"rewardBalance\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public float getRewardBalance() {
    // This unboxes the stored Float. It cannot hit a null, because fromBundle always puts the key
    // before returning.
    return (float) values.get("rewardBalance");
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
    ChooseRewardAmountFragmentArgs that = (ChooseRewardAmountFragmentArgs) object;
    if (values.containsKey("rewardBalance") != that.values.containsKey("rewardBalance")) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
    // floatToIntBits in hashCode, so equal objects hash alike.
    if (Float.compare(that.getRewardBalance(), getRewardBalance()) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + Float.floatToIntBits(getRewardBalance());
    return result;
  }

  @Override
  public String toString() {
    return "ChooseRewardAmountFragmentArgs{"
        + "rewardBalance=" + getRewardBalance()
        + "}";
  }
}
