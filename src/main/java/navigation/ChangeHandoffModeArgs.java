/*
 * Reads the one required navigation argument, a StoreWrapper stored under the key "storeWrapper",
 * out of a Bundle into a holder with no setters. fromBundle is the only way to build one. It
 * checks that the key is present, that the type can travel in a Bundle and that the value is
 * non-null, and then stores the value in a private map. The getter, equals, hashCode and toString
 * all read that map.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.seltatix.apps.stock.views.store.StoreWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeHandoffModeArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Only fromBundle writes to it, so a holder it returns
     * contains exactly one entry.
     */
    private final HashMap arguments = new HashMap();

    private ChangeHandoffModeArgs() {
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ChangeHandoffModeArgs fromBundle(@NonNull Bundle bundle) {
        ChangeHandoffModeArgs __result = new ChangeHandoffModeArgs();
        // Sets the class loader so the bundle can rebuild app classes such as the wrapper when the
        // value is read.
        bundle.setClassLoader(ChangeHandoffModeArgs.class.getClassLoader());
        if (bundle.containsKey("storeWrapper")) {
            StoreWrapper storeWrapper;
            // The check uses class objects only, so its outcome is fixed for the StoreWrapper
            // type. If that type is neither Parcelable nor Serializable, every call that finds the
            // key throws here.
            if (Parcelable.class.isAssignableFrom(StoreWrapper.class) || Serializable.class.isAssignableFrom(StoreWrapper.class)) {
                storeWrapper = (StoreWrapper) bundle.get("storeWrapper");
            } else {
                throw new UnsupportedOperationException(StoreWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            if (storeWrapper == null) {
                throw new IllegalArgumentException("Argument \"storeWrapper\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("storeWrapper", storeWrapper);
        } else {
            throw new IllegalArgumentException("Required argument \"storeWrapper\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Nullable
    public StoreWrapper getStoreWrapper() {
        return (StoreWrapper) this.arguments.get("storeWrapper");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ChangeHandoffModeArgs that = (ChangeHandoffModeArgs) object;
            if (this.arguments.containsKey("storeWrapper") != that.arguments.containsKey("storeWrapper")) {
                return false;
            } else {
                // Wrappers are compared with their own equals, so two holders match when their
                // wrappers are equal even if they are different objects.
                return this.getStoreWrapper() != null ? this.getStoreWrapper().equals(that.getStoreWrapper()) : that.getStoreWrapper() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getStoreWrapper() != null ? this.getStoreWrapper().hashCode() : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "ChangeHandoffModeFragmentArgs{storeWrapper=" + this.getStoreWrapper() + "}";
    }
}
