/*
 * Builds the navigation actions that lead from the menu screen to the product list, the
 * add-product screen and the basket. Each factory returns a NavDirections object that keeps its
 * arguments in a private map. getArguments copies them into a Bundle under fixed keys, and
 * getActionId names the navigation action. equals, hashCode and toString are derived from the
 * stored arguments and the action id, so two actions built with equal arguments compare equal.
 */
package app.menu;

import android.os.Bundle;
import android.os.Parcelable;

import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MenuNavDirections {
    /**
     * A null category parcel makes the constructor throw IllegalArgumentException.
     */
    public static ActionNavMenuToNavProductList actionNavMenuToNavProductList(Parcelable productCategoryParcel) {
        return new ActionNavMenuToNavProductList(productCategoryParcel);
    }

    public static ActionNavMenuToNavAddProduct actionNavMenuToNavAddProduct(Parcelable product) {
        return new ActionNavMenuToNavAddProduct(product);
    }

    /**
     * Takes no arguments; nothing in this class sets transfer_disclaimer, so its bundle carries
     * that key with a null value.
     */
    public static ActionNavMenuToNavBasket actionNavMenuToNavBasket() {
        return new ActionNavMenuToNavBasket();
    }

    public static class ActionNavMenuToNavProductList implements NavDirections {
        /**
         * Raw map from argument name to value; only the constructor writes to it, so the category
         * parcel is the only key it can hold.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavMenuToNavProductList(Parcelable productCategoryParcel) {
            if (productCategoryParcel == null) {
                throw new IllegalArgumentException("Argument \"productCategoryParcel\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("productCategoryParcel", productCategoryParcel);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("productCategoryParcel")) {
                Parcelable productCategoryParcel = (Parcelable) this.arguments.get("productCategoryParcel");
                // The declared argument type is Parcelable itself, so this check passes and the
                // value is written with putParcelable.
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || productCategoryParcel == null) {
                    __outBundle.putParcelable("productCategoryParcel", (Parcelable) Parcelable.class.cast(productCategoryParcel));
                } else {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("productCategoryParcel", (Serializable) Serializable.class.cast(productCategoryParcel));
                }
            }

            return __outBundle;
        }

        public Parcelable getProductCategoryParcel() {
            return (Parcelable) this.arguments.get("productCategoryParcel");
        }

        @Override
        public int getActionId() {
            return R.id.action_nav_menu_to_nav_product_list;
        }

        /**
         * Two actions are equal when the key is present in both or neither, the category parcels
         * are equal by their own equals, and the action ids match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionNavMenuToNavProductList that = (ActionNavMenuToNavProductList) object;
                if (this.arguments.containsKey("productCategoryParcel") != that.arguments.containsKey("productCategoryParcel")) {
                    return false;
                } else if (this.getProductCategoryParcel() != null ? !this.getProductCategoryParcel().equals(that.getProductCategoryParcel()) : that.getProductCategoryParcel() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Combines with the usual multiplier 31, e.g. a parcel hash of 5 gives 31 * (31 + 5) +
            // actionId = 1116 + actionId.
            result = 31 * result + (this.getProductCategoryParcel() != null ? this.getProductCategoryParcel().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavMenuToNavProductList(actionId=" + this.getActionId() + "){productCategoryParcel=" + this.getProductCategoryParcel() + "}";
        }
    }

    public static class ActionNavMenuToNavAddProduct implements NavDirections {
        private final HashMap arguments = new HashMap();
        /**
         * Only the product is stored; this class has no setter for isCrossSell or productCategory,
         * so both stay absent from the map.
         */
        private ActionNavMenuToNavAddProduct(Parcelable product) {
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("product", product);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("product")) {
                Parcelable product = (Parcelable) this.arguments.get("product");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || product == null) {
                    __outBundle.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
                } else {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("product", (Serializable) Serializable.class.cast(product));
                }
            }

            // An absent flag is written as false, so the destination always finds the isCrossSell
            // key.
            if (this.arguments.containsKey("isCrossSell")) {
                boolean isCrossSell = (Boolean) this.arguments.get("isCrossSell");
                __outBundle.putBoolean("isCrossSell", isCrossSell);
            } else {
                __outBundle.putBoolean("isCrossSell", false);
            }

            // An absent category is written as an empty string, whereas getProductCategory returns
            // null for the same state.
            if (this.arguments.containsKey("productCategory")) {
                String productCategory = (String) this.arguments.get("productCategory");
                __outBundle.putString("productCategory", productCategory);
            } else {
                __outBundle.putString("productCategory", "");
            }

            return __outBundle;
        }

        public Parcelable getProduct() {
            return (Parcelable) this.arguments.get("product");
        }

        public boolean isCrossSell() {
            // Boolean.TRUE.equals reads a missing entry as false instead of unboxing null into a
            // NullPointerException.
            return Boolean.TRUE.equals(this.arguments.get("isCrossSell"));
        }

        public String getProductCategory() {
            return (String) this.arguments.get("productCategory");
        }

        @Override
        public int getActionId() {
            return R.id.action_nav_menu_to_nav_add_product;
        }

        /**
         * Each argument is compared first by whether its key is present and then by value, so an
         * absent key and a key holding its default value are not equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionNavMenuToNavAddProduct that = (ActionNavMenuToNavAddProduct) object;
                if (this.arguments.containsKey("product") != that.arguments.containsKey("product")) {
                    return false;
                } else if (this.getProduct() != null ? !this.getProduct().equals(that.getProduct()) : that.getProduct() != null) {
                    return false;
                } else if (this.arguments.containsKey("isCrossSell") != that.arguments.containsKey("isCrossSell")) {
                    return false;
                } else if (this.isCrossSell() != that.isCrossSell()) {
                    return false;
                } else if (this.arguments.containsKey("productCategory") != that.arguments.containsKey("productCategory")) {
                    return false;
                } else if (this.getProductCategory() != null ? !this.getProductCategory().equals(that.getProductCategory()) : that.getProductCategory() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getProduct() != null ? this.getProduct().hashCode() : 0);
            // The flag contributes 1 or 0 before the next multiply by 31.
            result = 31 * result + (this.isCrossSell() ? 1 : 0);
            result = 31 * result + (this.getProductCategory() != null ? this.getProductCategory().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavMenuToNavAddProduct(actionId=" + this.getActionId() + "){product=" + this.getProduct() + ", isCrossSell=" + this.isCrossSell() + ", productCategory=" + this.getProductCategory() + "}";
        }
    }

    public static class ActionNavMenuToNavBasket implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNavMenuToNavBasket() {
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("transfer_disclaimer")) {
                String transferDisclaimer = (String) this.arguments.get("transfer_disclaimer");
                __outBundle.putString("transfer_disclaimer", transferDisclaimer);
            } else {
                // putString with null still creates the key, so the destination sees
                // transfer_disclaimer present with a null value.
                __outBundle.putString("transfer_disclaimer", null);
            }

            return __outBundle;
        }

        public String getTransferDisclaimer() {
            return (String) this.arguments.get("transfer_disclaimer");
        }

        @Override
        public int getActionId() {
            return R.id.action_nav_menu_to_nav_basket;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionNavMenuToNavBasket that = (ActionNavMenuToNavBasket) object;
                // Equality again checks key presence before value, then the action id.
                if (this.arguments.containsKey("transfer_disclaimer") != that.arguments.containsKey("transfer_disclaimer")) {
                    return false;
                } else if (this.getTransferDisclaimer() != null ? !this.getTransferDisclaimer().equals(that.getTransferDisclaimer()) : that.getTransferDisclaimer() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // With no disclaimer set the result is 31 * (31 + 0) + actionId = 961 + actionId.
            result = 31 * result + (this.getTransferDisclaimer() != null ? this.getTransferDisclaimer().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavMenuToNavBasket(actionId=" + this.getActionId() + "){transferDisclaimer=" + this.getTransferDisclaimer() + "}";
        }
    }
}
