/*
 * Reads the nested modifier screen's one required argument, a NestedFragmentParams under "params",
 * from a Bundle into a holder. fromBundle throws IllegalArgumentException when the key is missing
 * or maps to null, so every instance holds a non-null params that getParams returns.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class NestedModifierFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private NestedModifierFragmentArgs() {
    }

    public static NestedModifierFragmentArgs fromBundle(Bundle bundle) {
        NestedModifierFragmentArgs __result = new NestedModifierFragmentArgs();
        bundle.setClassLoader(NestedModifierFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // If NestedFragmentParams were neither Parcelable nor Serializable, parsing stops with
            // UnsupportedOperationException before any value is read.
            if (Parcelable.class.isAssignableFrom(NestedFragmentParams.class) || Serializable.class.isAssignableFrom(NestedFragmentParams.class)) {
                NestedFragmentParams params = (NestedFragmentParams) bundle.get("params");
                if (params == null) {
                    throw new IllegalArgumentException(
                            "Argument \"params\" is marked as non-null but was passed a null" + " value.");
                }
                __result.arguments.put("params", params);
            } else {
                throw new UnsupportedOperationException(
                        NestedFragmentParams.class.getName() + " must implement Parcelable or Serializable or must be an" + " Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not" + " have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public NestedFragmentParams getParams() {
        return (NestedFragmentParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NestedModifierFragmentArgs that = (NestedModifierFragmentArgs) object;
        if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a params hash of h the result is 31 + h.
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NestedModifierFragmentArgs{" +
                "params=" + getParams() +
                "}";
    }
}
