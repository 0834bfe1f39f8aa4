/*
 * Holds the navigation arguments for the checkout success fragment: one required, non-null
 * CheckoutSucessArguments value, kept in a map under "checkoutSuccessArguments". The constructor
 * is private, so fromBundle is the only way to build an instance. It throws rather than return a
 * partial object when the value is absent or null. Equality, hash and text form all depend on that
 * one value.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

@SuppressWarnings("unused")
public class CheckoutSuccessFragmentArgs implements NavArgs {
    private final HashMap argumentValues = new HashMap();

    private CheckoutSuccessFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static CheckoutSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CheckoutSuccessFragmentArgs __result = new CheckoutSuccessFragmentArgs();
        // Setting this class's loader lets the bundle unparcel the stored custom object.
        bundle.setClassLoader(CheckoutSuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("checkoutSuccessArguments")) {
            CheckoutSucessArguments checkoutSuccessArguments;
            // Both classes are fixed, so this check always takes the same branch. If
            // CheckoutSucessArguments were neither Parcelable nor Serializable, every call would
            // throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(CheckoutSucessArguments.class) || Serializable.class.isAssignableFrom(CheckoutSucessArguments.class)) {
                checkoutSuccessArguments = (CheckoutSucessArguments) bundle.get("checkoutSuccessArguments");
            } else {
                throw new UnsupportedOperationException(CheckoutSucessArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but mapped to null is rejected, just as a missing key is.
            if (checkoutSuccessArguments == null) {
                throw new IllegalArgumentException("Argument \"checkoutSuccessArguments\" is marked as non-null but was passed a null value.");
            }
            __result.argumentValues.put("checkoutSuccessArguments", checkoutSuccessArguments);
        } else {
            throw new IllegalArgumentException("Required argument \"checkoutSuccessArguments\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckoutSucessArguments getCheckoutSuccessArguments() {
        // The cast is unchecked. Every instance built by fromBundle holds a non-null value here.
        return (CheckoutSucessArguments) argumentValues.get("checkoutSuccessArguments");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CheckoutSuccessFragmentArgs that = (CheckoutSuccessFragmentArgs) object;
        if (argumentValues.containsKey("checkoutSuccessArguments") != that.argumentValues.containsKey("checkoutSuccessArguments")) {
            return false;
        }
        // Two instances are equal only when both hold the key or both lack it, and their values
        // are equal by equals. Two nulls count as equal.
        return getCheckoutSuccessArguments() != null ? getCheckoutSuccessArguments().equals(that.getCheckoutSuccessArguments()) : that.getCheckoutSuccessArguments() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a value hashing to 5, the result is 31 * 1 + 5 = 36; a null value gives 31.
        result = 31 * result + (getCheckoutSuccessArguments() != null ? getCheckoutSuccessArguments().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckoutSuccessFragmentArgs{" +
                "checkoutSuccessArguments=" + getCheckoutSuccessArguments() +
                "}";
    }
}
