/*
 * Extracts the mandatory "storeWrapper" argument from a navigation Bundle and wraps it in a holder
 * with no setters. fromBundle is the only factory: it requires the key, requires a Parcelable or
 * Serializable wrapper type and requires a non-null value, then records the value in a private
 * map. getStoreWrapper reads that map, and equals, hashCode and toString are built on
 * getStoreWrapper.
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

public class StartOrderHandoffModeSelectionArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private StartOrderHandoffModeSelectionArgs() {
    }

    @SuppressWarnings("unused")
    @NonNull
    public static StartOrderHandoffModeSelectionArgs fromBundle(@NonNull Bundle bundle) {
        StartOrderHandoffModeSelectionArgs __result = new StartOrderHandoffModeSelectionArgs();
        // Points the bundle at this class's loader before reading, so the app's wrapper class can
        // be resolved during unparceling.
        bundle.setClassLoader(StartOrderHandoffModeSelectionArgs.class.getClassLoader());
        if (bundle.containsKey("storeWrapper")) {
            StoreWrapper storeWrapper;
            if (Parcelable.class.isAssignableFrom(StoreWrapper.class) || Serializable.class.isAssignableFrom(StoreWrapper.class)) {
                storeWrapper = (StoreWrapper) bundle.get("storeWrapper");
            } else {
                throw new UnsupportedOperationException(StoreWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // Rejects an explicit null so that any holder from fromBundle carries a real wrapper.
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
            StartOrderHandoffModeSelectionArgs that = (StartOrderHandoffModeSelectionArgs) object;
            if (this.arguments.containsKey("storeWrapper") != that.arguments.containsKey("storeWrapper")) {
                return false;
            } else {
                return this.getStoreWrapper() != null ? this.getStoreWrapper().equals(that.getStoreWrapper()) : that.getStoreWrapper() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Matches equals: holders whose wrappers are equal produce the same value, 31 plus the
        // wrapper's hash, or 31 when the wrapper is null.
        result = 31 * result + (this.getStoreWrapper() != null ? this.getStoreWrapper().hashCode() : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "StartOrderHandoffModeSelectionFragmentArgs{storeWrapper=" + this.getStoreWrapper() + "}";
    }
}
