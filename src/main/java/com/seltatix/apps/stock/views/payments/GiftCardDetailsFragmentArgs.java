/*
 * Reads the required giftCard navigation argument from a Bundle into a private map and returns it
 * as a Serializable. Instances come only from fromBundle, which throws IllegalArgumentException
 * when the key is absent or maps to null, so getGiftCard on a built instance never returns null.
 * Equality and the hash code depend only on the gift card value.
 */
package com.seltatix.apps.stock.views.payments;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class GiftCardDetailsFragmentArgs implements androidx.navigation.NavArgs {
  private final HashMap arguments = new HashMap();

  private GiftCardDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static GiftCardDetailsFragmentArgs fromBundle(Bundle bundle) {
    GiftCardDetailsFragmentArgs __result = new GiftCardDetailsFragmentArgs();
    // Setting the class loader first lets the Bundle resolve the app's own classes when it
    // deserializes the stored value.
    bundle.setClassLoader(GiftCardDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("giftCard")) {
      Serializable giftCard;
      if (Parcelable.class.isAssignableFrom(Serializable.class) || Serializable.class.isAssignableFrom(Serializable.class)) {
        giftCard = (Serializable) bundle.get("giftCard");
      } else {
        throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (giftCard == null) {
        throw new IllegalArgumentException("Argument \"giftCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("giftCard", giftCard);
    } else {
      throw new IllegalArgumentException("Required argument \"giftCard\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public Serializable getGiftCard() {
    return (Serializable) arguments.get("giftCard");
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
    GiftCardDetailsFragmentArgs that = (GiftCardDetailsFragmentArgs) object;
    if (arguments.containsKey("giftCard") != that.arguments.containsKey("giftCard")) {
      return false;
    }
    // Compares with the card's own equals, so two args objects are equal when their cards are
    // equal, even if the cards are different objects.
    if (getGiftCard() != null ? !getGiftCard().equals(that.getGiftCard()) : that.getGiftCard() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a card whose hashCode is h, the result is 31 * 1 + h, that is 31 + h.
    result = 31 * result + (getGiftCard() != null ? getGiftCard().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GiftCardDetailsFragmentArgs{"
        + "giftCard=" + getGiftCard()
        + "}";
  }
}
