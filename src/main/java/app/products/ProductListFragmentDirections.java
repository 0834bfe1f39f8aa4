/*
 * Builds the navigation actions that leave the product list: one to the add-product screen,
 * carrying a product and its category, and one to the basket. Each action keeps its arguments in a
 * map and copies them into a Bundle in getArguments. Each also reports a fixed action id from R so
 * the navigation component can find the matching action. equals, hashCode and toString cover both
 * the arguments and that id.
 */
package app.products;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ProductListFragmentDirections {

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @NonNull
    public static ActionNavProductListToNavAddProduct actionNavProductListToNavAddProduct(@NonNull Parcelable product, @NonNull String productCategory) {
        return new ActionNavProductListToNavAddProduct(product, productCategory);
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @NonNull
    public static ActionNavProductListToNavBasket actionNavProductListToNavBasket() {
        return new ActionNavProductListToNavBasket();
    }

    public static class ActionNavProductListToNavAddProduct implements NavDirections {
        /**
         * Raw map from argument name to value; the constructor is its only writer, so an instance
         * always holds both product and productCategory.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionNavProductListToNavAddProduct(@NonNull Parcelable product, @NonNull String productCategory) {
            // Each null check throws IllegalArgumentException naming the argument, so no instance
            // is ever returned with a missing value.
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("product", product);
            if (productCategory == null) {
                throw new IllegalArgumentException("Argument \"productCategory\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("productCategory", productCategory);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The containsKey guards leave absent arguments out of the Bundle; for this action
            // both keys are always present.
            if (arguments.containsKey("product")) {
                Parcelable product = (Parcelable) arguments.get("product");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || product == null) {
                    __result.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    __result.putSerializable("product", (Serializable) Serializable.class.cast(product));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("productCategory")) {
                // The category is stored as a plain String under productCategory, which is the key
                // the receiving screen must read.
                __result.putString("productCategory", (String) arguments.get("productCategory"));
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Id the navigation component uses to look this action up in the graph; it also takes
            // part in equals and hashCode.
            return R.id.action_nav_product_list_to_nav_add_product;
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
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavProductListToNavAddProduct that = (ActionNavProductListToNavAddProduct) object;
            if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
                return false;
            }
            // Compares key presence, each value and then the action id in turn, returning false at
            // the first difference; null values count as equal only to null.
            if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
                return false;
            }
            if (arguments.containsKey("productCategory") != that.arguments.containsKey("productCategory")) {
                return false;
            }
            if (getProductCategory() != null ? !getProductCategory().equals(that.getProductCategory()) : that.getProductCategory() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            // Combines the product hash, the category hash and the action id with factor 31, as
            // ((31 + p) * 31 + c) * 31 + id, using 0 for a null value.
            result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
            result = 31 * result + (getProductCategory() != null ? getProductCategory().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            return "ActionNavProductListToNavAddProduct(actionId=" + getActionId() + "){"
                    + "product=" + getProduct()
                    + ", productCategory=" + getProductCategory()
                    + "}";
        }
    }

    public static class ActionNavProductListToNavBasket implements NavDirections {
        /**
         * Keyed by argument name; this action's only argument is transfer_disclaimer.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionNavProductListToNavBasket() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // When no disclaimer is stored, the key is still written with a null value, so the
            // destination always finds transfer_disclaimer in its Bundle.
            if (arguments.containsKey("transfer_disclaimer")) {
                __result.putString("transfer_disclaimer", (String) arguments.get("transfer_disclaimer"));
            } else {
                __result.putString("transfer_disclaimer", null);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_nav_product_list_to_nav_basket;
        }

        @SuppressWarnings("unchecked")
        public String getTransferDisclaimer() {
            // Returns null when no disclaimer is stored in the map.
            return (String) arguments.get("transfer_disclaimer");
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
            ActionNavProductListToNavBasket that = (ActionNavProductListToNavBasket) object;
            // Two basket actions are equal when they agree on whether a disclaimer is present, on
            // its value and on the action id.
            if (arguments.containsKey("transfer_disclaimer") != that.arguments.containsKey("transfer_disclaimer")) {
                return false;
            }
            if (getTransferDisclaimer() != null ? !getTransferDisclaimer().equals(that.getTransferDisclaimer()) : that.getTransferDisclaimer() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            // Gives (31 + disclaimer hash) * 31 + action id, using 0 for a null disclaimer.
            result = 31 * result + (getTransferDisclaimer() != null ? getTransferDisclaimer().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            return "ActionNavProductListToNavBasket(actionId=" + getActionId() + "){"
                    + "transferDisclaimer=" + getTransferDisclaimer()
                    + "}";
        }
    }
}
