/*
 * Navigation arguments for the dashboard order screen, holding one entry, handOffMode, in a map.
 * fromBundle reads it from a Bundle, defaults to CarryOut when the key is absent, and rejects an
 * explicit null. equals, hashCode and toString all read the value through getHandOffMode.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.home.order.SelectStoreTab;

import java.io.Serializable;
import java.util.HashMap;

public class DashboardOrderFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap arguments = new HashMap();

    private DashboardOrderFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static DashboardOrderFragmentArgs fromBundle(Bundle bundle) {
        DashboardOrderFragmentArgs __args = new DashboardOrderFragmentArgs();
        // Sets the class loader so Parcelable or Serializable values of app classes can be
        // unmarshalled from the bundle.
        bundle.setClassLoader(DashboardOrderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("handOffMode")) {
            // Fails fast if SelectStoreTab is neither Parcelable nor Serializable. Every enum
            // passes, since enums are Serializable.
            if (!Parcelable.class.isAssignableFrom(SelectStoreTab.class) &&
                    !Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
                throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            SelectStoreTab handOffMode = (SelectStoreTab) bundle.get("handOffMode");
            // A present key with a null value is an error, while an absent key gets the default.
            // For example, an empty bundle gives CarryOut, but a bundle mapping handOffMode to
            // null throws IllegalArgumentException.
            if (handOffMode == null) {
                throw new IllegalArgumentException("Argument \"handOffMode\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("handOffMode", handOffMode);
        } else {
            __args.arguments.put("handOffMode", SelectStoreTab.CarryOut);
        }
        return __args;
    }

    public SelectStoreTab getHandOffMode() {
        return (SelectStoreTab) arguments.get("handOffMode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DashboardOrderFragmentArgs that = (DashboardOrderFragmentArgs) object;
        // Compares key presence first. Instances built by fromBundle always hold the key, so this
        // check only matters for other maps.
        if (arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode")) {
            return false;
        }
        if (getHandOffMode() != null ? !getHandOffMode().equals(that.getHandOffMode()) : that.getHandOffMode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so the result is 31 plus the mode's hash, or 31 when the mode is null.
        // This agrees with equals.
        result = 31 * result + (getHandOffMode() != null ? getHandOffMode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DashboardOrderFragmentArgs{"
                + "handOffMode=" + getHandOffMode()
                + "}";
    }

}
