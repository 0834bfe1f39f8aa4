/*
 * Unpacks the required "deliveryWrapper" navigation argument from a Bundle into a holder with no
 * setters. fromBundle rejects a missing key, a wrapper type that cannot be stored in a Bundle, and
 * a null value, each with its own exception. On success it stores the wrapper in a private map.
 * Every accessor and the equality methods read the value back from that map by the same key
 * string.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.seltatix.apps.stock.views.store.DeliveryAddressWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class DeliveryToPickupArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private DeliveryToPickupArgs() {
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DeliveryToPickupArgs fromBundle(@NonNull Bundle bundle) {
        DeliveryToPickupArgs __result = new DeliveryToPickupArgs();
        // Without the class's own loader, the bundle could fail to recreate the app-defined
        // wrapper class when reading the value.
        bundle.setClassLoader(DeliveryToPickupArgs.class.getClassLoader());
        if (bundle.containsKey("deliveryWrapper")) {
            DeliveryAddressWrapper deliveryWrapper;
            if (Parcelable.class.isAssignableFrom(DeliveryAddressWrapper.class) || Serializable.class.isAssignableFrom(DeliveryAddressWrapper.class)) {
                deliveryWrapper = (DeliveryAddressWrapper) bundle.get("deliveryWrapper");
            } else {
                throw new UnsupportedOperationException(DeliveryAddressWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // A key that is present but holds null is rejected just like a missing key, so
            // getDeliveryWrapper never returns null on a holder built here.
            if (deliveryWrapper == null) {
                throw new IllegalArgumentException("Argument \"deliveryWrapper\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("deliveryWrapper", deliveryWrapper);
        } else {
            throw new IllegalArgumentException("Required argument \"deliveryWrapper\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Nullable
    public DeliveryAddressWrapper getDeliveryWrapper() {
        return (DeliveryAddressWrapper) this.arguments.get("deliveryWrapper");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            DeliveryToPickupArgs that = (DeliveryToPickupArgs) object;
            // Compares presence of the key first, so a holder with an entry never equals one
            // without it, even when the stored value is null.
            if (this.arguments.containsKey("deliveryWrapper") != that.arguments.containsKey("deliveryWrapper")) {
                return false;
            } else {
                return this.getDeliveryWrapper() != null ? this.getDeliveryWrapper().equals(that.getDeliveryWrapper()) : that.getDeliveryWrapper() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and mixes in the wrapper's hash. For example, a wrapper hashing to 5 gives
        // 31 * 1 + 5 = 36, and a null wrapper gives 31.
        result = 31 * result + (this.getDeliveryWrapper() != null ? this.getDeliveryWrapper().hashCode() : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "ChangeHandoffDeliveryToPickupFragmentArgs{deliveryWrapper=" + this.getDeliveryWrapper() + "}";
    }
}
