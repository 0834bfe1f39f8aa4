/*
 * Reads the dashboard fragment's navigation arguments from a Bundle into a map holding one key,
 * "page", of type HomePage. A missing key yields HomePage.Unspecified, and a key present with null
 * throws. Equality, hash and text form all derive from that single value.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class DashboardHomeFragmentArgs implements NavArgs {
  @SuppressWarnings("rawtypes")
  private final HashMap arguments = new HashMap();

  private DashboardHomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static DashboardHomeFragmentArgs fromBundle(Bundle bundle) {
    DashboardHomeFragmentArgs __result = new DashboardHomeFragmentArgs();
    // Lets the Bundle find this app's classes when it unparcels the stored HomePage.
    bundle.setClassLoader(DashboardHomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("page")) {
      // Tests the HomePage type itself, not the stored value; if HomePage is neither Parcelable
      // nor Serializable, a present key throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(HomePage.class) || Serializable.class.isAssignableFrom(HomePage.class)) {
        // A value of another type under "page" fails here with ClassCastException.
        HomePage page = (HomePage) bundle.get("page");
        if (page == null) {
          throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("page", page);
      } else {
        throw new UnsupportedOperationException(HomePage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is not an error: the page defaults to HomePage.Unspecified.
      __result.arguments.put("page", HomePage.Unspecified);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public HomePage getPage() {
    // Never null for an instance built by fromBundle, since both paths store a non-null page.
    return (HomePage) arguments.get("page");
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
    DashboardHomeFragmentArgs that = (DashboardHomeFragmentArgs) object;
    // Compares presence of the key first, then the values through equals, treating two nulls as
    // equal.
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1, so a page whose hashCode is 5 gives 31 * 1 + 5 = 36, and a null page gives 31.
    result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DashboardHomeFragmentArgs{"
        + "page=" + getPage()
        + "}";
  }
}
