/*
 * Reads the one required navigation argument, recentOrderWrapper, out of a Bundle into a private
 * map and exposes it as a Parcelable. The constructor is private, so fromBundle is the only way to
 * build an instance, and it throws unless the key is present with a non-null value. equals,
 * hashCode and toString all read the value through getRecentOrderWrapper, so two instances are
 * equal when their wrappers are equal.
 */
package com.seltatix.apps.stock.views.order.recent;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailFragmentArgs implements androidx.navigation.NavArgs {
  private final HashMap arguments = new HashMap();

  private OrderDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OrderDetailFragmentArgs fromBundle(Bundle bundle) {
    OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
    // The class loader is set before any read so the Parcelable stored under the key can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("recentOrderWrapper")) {
      Parcelable recentOrderWrapper;
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
        recentOrderWrapper = (Parcelable) bundle.get("recentOrderWrapper");
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, and either way
      // the caller gets IllegalArgumentException.
      if (recentOrderWrapper == null) {
        throw new IllegalArgumentException("Argument \"recentOrderWrapper\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("recentOrderWrapper", recentOrderWrapper);
    } else {
      throw new IllegalArgumentException("Required argument \"recentOrderWrapper\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public Parcelable getRecentOrderWrapper() {
    return (Parcelable) arguments.get("recentOrderWrapper");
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
    OrderDetailFragmentArgs that = (OrderDetailFragmentArgs) object;
    if (arguments.containsKey("recentOrderWrapper") != that.arguments.containsKey("recentOrderWrapper")) {
      return false;
    }
    // Null-safe comparison: two null wrappers count as equal, but a null and a non-null wrapper do
    // not.
    if (getRecentOrderWrapper() != null ? !getRecentOrderWrapper().equals(that.getRecentOrderWrapper()) : that.getRecentOrderWrapper() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRecentOrderWrapper() != null ? getRecentOrderWrapper().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailFragmentArgs{"
        + "recentOrderWrapper=" + getRecentOrderWrapper()
        + "}";
  }
}
