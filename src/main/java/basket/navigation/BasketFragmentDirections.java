/*
 * Builds the navigation actions that leave the basket screen: two that carry arguments for adding
 * or updating a product, three argument-free ones for the vehicle modals and checkout, and two
 * that hand off to NavActions. Each argument class keeps its values in a private map filled once
 * by its constructor and turns them into a Bundle in getArguments. Its equals and hashCode use the
 * same entries plus the action id, so equal actions hash alike. Callers get instances only through
 * the static factories, since the constructors are private.
 */
package basket.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.zipscene.mobile.sns.R;

import api.client.NavActions;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class BasketFragmentDirections {
  /**
   * Throws IllegalArgumentException for a null product, through the private constructor.
   */
  public static ActionNavBasketToNavAddProduct actionNavBasketToNavAddProduct(
      Parcelable product) {
    return new ActionNavBasketToNavAddProduct(product);
  }

  /**
   * Throws IllegalArgumentException if either argument is null.
   */
  public static ActionNavBasketToNavUpdateProduct actionNavBasketToNavUpdateProduct(
      Parcelable product, Parcelable basketProduct) {
    return new ActionNavBasketToNavUpdateProduct(product, basketProduct);
  }

  /**
   * ActionOnlyNavDirections carries just the action id and an empty argument set; the same holds
   * for the two factories below.
   */
  public static NavDirections actionNavBasketToNavCarhopVehicleModal() {
    return new ActionOnlyNavDirections(R.id.action_nav_basket_to_nav_carhop_vehicle_modal);
  }

  public static NavDirections actionNavBasketToNavCurbsideVehicleModal() {
    return new ActionOnlyNavDirections(R.id.action_nav_basket_to_nav_curbside_vehicle_modal);
  }

  public static NavDirections actionNavBasketToNavCheckout() {
    return new ActionOnlyNavDirections(R.id.action_nav_basket_to_nav_checkout);
  }

  /**
   * Delegates to NavActions, so the returned type and its arguments are defined there, not by this
   * class.
   */
  public static NavActions.ChangeBasketStoreAction actionNavBasketToNavOptions() {
    return NavActions.changeBasketStoreAction();
  }

  /**
   * Returns the menu action from NavActions typed as plain NavDirections.
   */
  public static NavDirections actionNavBasketToNavHome() {
    return NavActions.openMenuAction();
  }

  /**
   * Carries the product for the add-product destination; its one map entry is always present after
   * construction.
   */
  public static class ActionNavBasketToNavAddProduct implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionNavBasketToNavAddProduct(Parcelable product) {
      // Rejecting null here means getProduct never returns null for an instance made by the
      // factory.
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      values.put("product", product);
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_basket_to_nav_add_product;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("product")) {
        Parcelable product = (Parcelable) values.get("product");
        // Parcelable.class is tested against itself, which is always true, so the value always
        // goes in through putParcelable and the Serializable and exception branches never run.
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || product == null) {
          __result.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("product", Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Parcelable getProduct() {
      return (Parcelable) values.get("product");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavBasketToNavAddProduct that = (ActionNavBasketToNavAddProduct) object;
      if (values.containsKey("product") != that.values.containsKey("product")) {
        return false;
      }
      // Null-safe value comparison: two null products count as equal, otherwise the product's own
      // equals decides.
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a product hashing to 7 gives 31·1 + 7 = 38, then 31·38 plus the action id.
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavBasketToNavAddProduct(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + "}";
    }
  }

  /**
   * Carries product and basketProduct, both required, and reads an optional productCategory entry.
   */
  public static class ActionNavBasketToNavUpdateProduct implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionNavBasketToNavUpdateProduct(Parcelable product,
        Parcelable basketProduct) {
      // product is checked and stored before basketProduct is checked, so a call with both null
      // reports product.
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      values.put("product", product);
      if (basketProduct == null) {
        throw new IllegalArgumentException("Argument \"basketProduct\" is marked as non-null but was passed a null value.");
      }
      values.put("basketProduct", basketProduct);
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_basket_to_nav_update_product;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("product")) {
        Parcelable product = (Parcelable) values.get("product");
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || product == null) {
          __result.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("product", Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (values.containsKey("basketProduct")) {
        Parcelable basketProduct = (Parcelable) values.get("basketProduct");
        // As for product, the self-test is always true, so basketProduct is always written with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || basketProduct == null) {
          __result.putParcelable("basketProduct", Parcelable.class.cast(basketProduct));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("basketProduct", Serializable.class.cast(basketProduct));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The key is written even without a stored category, as an empty string, whereas
      // getProductCategory returns null for the same instance.
      if (values.containsKey("productCategory")) {
        String productCategory = (String) values.get("productCategory");
        __result.putString("productCategory", productCategory);
      } else {
        __result.putString("productCategory", "");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Parcelable getProduct() {
      return (Parcelable) values.get("product");
    }

    @SuppressWarnings("unchecked")
    public Parcelable getBasketProduct() {
      return (Parcelable) values.get("basketProduct");
    }

    @SuppressWarnings("unchecked")
    public String getProductCategory() {
      return (String) values.get("productCategory");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavBasketToNavUpdateProduct that = (ActionNavBasketToNavUpdateProduct) object;
      if (values.containsKey("product") != that.values.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (values.containsKey("basketProduct") != that.values.containsKey("basketProduct")) {
        return false;
      }
      if (getBasketProduct() != null ? !getBasketProduct().equals(that.getBasketProduct()) : that.getBasketProduct() != null) {
        return false;
      }
      // productCategory counts in equality by presence and value just like the two products, so
      // all three entries plus the action id decide the result.
      if (values.containsKey("productCategory") != that.values.containsKey("productCategory")) {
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
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getBasketProduct() != null ? getBasketProduct().hashCode() : 0);
      // Order matters: product, basketProduct, productCategory, then the id, each step multiplying
      // by 31; a null entry adds 0.
      result = 31 * result + (getProductCategory() != null ? getProductCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints all three entries, showing null for a missing productCategory.
      return "ActionNavBasketToNavUpdateProduct(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", basketProduct=" + getBasketProduct()
          + ", productCategory=" + getProductCategory()
          + "}";
    }
  }
}
