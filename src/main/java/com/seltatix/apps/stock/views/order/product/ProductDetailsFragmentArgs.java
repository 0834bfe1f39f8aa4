/*
 * Parses the product details screen's navigation arguments from a Bundle into a holder keyed by
 * name. fromBundle is the only way to build one. It requires a non-null product and defaults
 * isCrossSell to false, productCategory to an empty string and basketProduct to null, so every
 * returned instance holds all four keys. The getters cast the stored values back, and equals,
 * hashCode and toString work on those four values.
 */
package com.seltatix.apps.stock.views.order.product;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ProductDetailsFragmentArgs implements NavArgs {



    /**
     * Raw map from argument name to value, filled only by fromBundle and read through the typed
     * getters.
     */
    private final HashMap arguments = new HashMap();
    private ProductDetailsFragmentArgs() {
    }
    public static ProductDetailsFragmentArgs fromBundle(Bundle bundle) {
        ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal this app's Parcelable classes when
        // get is called.
        bundle.setClassLoader(ProductDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("product")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                // A stored value that is not a Parcelable fails this cast with ClassCastException
                // before the null check is reached.
                Parcelable product = (Parcelable) bundle.get("product");
                if (product == null) {
                    throw new IllegalArgumentException(
                            "Argument \"product\" is marked as non-null but was passed a null" + " value.");
                }
                __result.arguments.put("product", product);
            } else {
                throw new UnsupportedOperationException(
                        Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an" + " Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"product\" is missing and does not" + " have an android:defaultValue");
        }
        if (bundle.containsKey("isCrossSell")) {
            // Bundle.getBoolean yields false when the key holds a value of another type, so a
            // mistyped entry reads as not cross-sell.
            boolean isCrossSell = bundle.getBoolean("isCrossSell");
            __result.arguments.put("isCrossSell", isCrossSell);
        } else {
            __result.arguments.put("isCrossSell", false);
        }
        if (bundle.containsKey("productCategory")) {
            String productCategory;
            // getString also returns null for a non-String value, which then hits the non-null
            // check below.
            productCategory = bundle.getString("productCategory");
            if (productCategory == null) {
                throw new IllegalArgumentException(
                        "Argument \"productCategory\" is marked as non-null but was passed a null" + " value.");
            }
            __result.arguments.put("productCategory", productCategory);
        } else {
            __result.arguments.put("productCategory", "");
        }
        if (bundle.containsKey("basketProduct")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                // Unlike product, a null basketProduct is accepted and stored as is.
                Parcelable basketProduct = (Parcelable) bundle.get("basketProduct");
                __result.arguments.put("basketProduct", basketProduct);
            } else {
                throw new UnsupportedOperationException(
                        Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an" + " Enum.");
            }
        } else {
            __result.arguments.put("basketProduct", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Parcelable getBasketProduct() {
        return (Parcelable) arguments.get("basketProduct");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCrossSell() {
        // Unboxing cannot meet null here because fromBundle always stores a Boolean under this
        // key.
        return (boolean) arguments.get("isCrossSell");
    }

    @SuppressWarnings("unchecked")
    public Parcelable getProduct() {
        return (Parcelable) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    public String getProductCategory() {
        return (String) arguments.get("productCategory");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductDetailsFragmentArgs that = (ProductDetailsFragmentArgs) object;
        if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
            return false;
        }
        // Values are compared with their own equals, and null on both sides counts as equal.
        if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
            return false;
        }
        if (arguments.containsKey("isCrossSell") != that.arguments.containsKey("isCrossSell")) {
            return false;
        }
        if (getIsCrossSell() != that.getIsCrossSell()) {
            return false;
        }
        if (arguments.containsKey("productCategory") != that.arguments.containsKey("productCategory")) {
            return false;
        }
        if (getProductCategory() != null ? !getProductCategory().equals(that.getProductCategory()) : that.getProductCategory() != null) {
            return false;
        }
        if (arguments.containsKey("basketProduct") != that.arguments.containsKey("basketProduct")) {
            return false;
        }
        if (getBasketProduct() != null ? !getBasketProduct().equals(that.getBasketProduct()) : that.getBasketProduct() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked case: product hash 0, isCrossSell true, category hash c and no basket product
        // give 31, then 962, then 29822 + c, then 31 * (29822 + c).
        int result = 1;
        result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
        result = 31 * result + (getIsCrossSell() ? 1 : 0);
        result = 31 * result + (getProductCategory() != null ? getProductCategory().hashCode() : 0);
        result = 31 * result + (getBasketProduct() != null ? getBasketProduct().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductDetailsFragmentArgs{" +
                "product=" + getProduct() +
                ", isCrossSell=" + getIsCrossSell() +
                ", productCategory=" + getProductCategory() +
                ", basketProduct=" + getBasketProduct() +
                "}";
    }
}
