/*
 * Holds the product list screen's single navigation argument. fromBundle reads the required
 * productCategoryParcel from a Bundle into a map, and the getter, equals, hashCode and toString
 * all read back from that map.
 */
package app.products;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ProductListFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; fromBundle is the only writer, and it always stores
     * productCategoryParcel.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ProductListFragmentArgs() {
    }

    public static ProductListFragmentArgs fromBundle(Bundle bundle) {
        ProductListFragmentArgs __result = new ProductListFragmentArgs();
        // The class loader is set before reading, so the Bundle can rebuild Parcelable classes
        // that belong to this app.
        bundle.setClassLoader(ProductListFragmentArgs.class.getClassLoader());

        // The argument has no default, so a missing key and a null value both throw
        // IllegalArgumentException instead of producing empty args.
        if (bundle.containsKey("productCategoryParcel")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                Parcelable productCategoryParcel = (Parcelable) bundle.get("productCategoryParcel");
                if (productCategoryParcel == null) {
                    throw new IllegalArgumentException("Argument \"productCategoryParcel\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("productCategoryParcel", productCategoryParcel);
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"productCategoryParcel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Parcelable getProductCategoryParcel() {
        return (Parcelable) arguments.get("productCategoryParcel");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductListFragmentArgs that = (ProductListFragmentArgs) object;
        if (arguments.containsKey("productCategoryParcel") != that.arguments
                .containsKey("productCategoryParcel")) {
            return false;
        }
        // Equal only when both parcels are equal by equals, or both are null.
        if (getProductCategoryParcel() != null ? !getProductCategoryParcel().equals(that
                .getProductCategoryParcel()) : that.getProductCategoryParcel() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // With one field this comes to 31 plus the parcel's hash, or 31 when the parcel is null.
        result = 31 * result + (getProductCategoryParcel() != null ? getProductCategoryParcel().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "ProductListFragmentArgs{"
                + "productCategoryParcel=" + getProductCategoryParcel()
                + "}";
    }
}
