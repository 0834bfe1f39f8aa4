/*
 * Reads and holds the single required argument of the offer-details screen, a non-null
 * ArgumentLoyaltyDetails under the key "loyaltyDetails". Because the constructor is private,
 * fromBundle is the only way to build an instance. getLoyaltyDetails returns the stored value, and
 * equals, hashCode and toString are all based on it.
 */
package com.seltatix.apps.stock.views.order.offers;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OfferDetailsFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private OfferDetailsFragmentArgs() {
  }

  public static OfferDetailsFragmentArgs fromBundle(Bundle bundle) {
    OfferDetailsFragmentArgs __result = new OfferDetailsFragmentArgs();
    // Sets the class loader so that the bundle can unmarshal the app's own ArgumentLoyaltyDetails
    // type.
    bundle.setClassLoader(OfferDetailsFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so every built instance
    // holds a non-null value.
    if (bundle.containsKey("loyaltyDetails")) {
      // The check is on the class itself: if ArgumentLoyaltyDetails were neither Parcelable nor
      // Serializable, reading would fail with UnsupportedOperationException instead of a cast
      // error.
      if (Parcelable.class.isAssignableFrom(ArgumentLoyaltyDetails.class) || Serializable.class.isAssignableFrom(ArgumentLoyaltyDetails.class)) {
        ArgumentLoyaltyDetails loyaltyDetails = (ArgumentLoyaltyDetails) bundle.get("loyaltyDetails");
        if (loyaltyDetails == null) {
          throw new IllegalArgumentException("Argument \"loyaltyDetails\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("loyaltyDetails", loyaltyDetails);
      } else {
        throw new UnsupportedOperationException(ArgumentLoyaltyDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"loyaltyDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ArgumentLoyaltyDetails getLoyaltyDetails() {
    return (ArgumentLoyaltyDetails) values.get("loyaltyDetails");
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
    OfferDetailsFragmentArgs that = (OfferDetailsFragmentArgs) object;
    // Key presence is compared before the values; two instances built by fromBundle always both
    // have the key.
    if (values.containsKey("loyaltyDetails") != that.values.containsKey("loyaltyDetails")) {
      return false;
    }
    if (getLoyaltyDetails() != null ? !getLoyaltyDetails().equals(that.getLoyaltyDetails()) : that.getLoyaltyDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked through from a start of 1, the result is 31 plus the value's hash, or 31 if the value
    // were null.
    result = 31 * result + (getLoyaltyDetails() != null ? getLoyaltyDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OfferDetailsFragmentArgs{"
        + "loyaltyDetails=" + getLoyaltyDetails()
        + "}";
  }
}
