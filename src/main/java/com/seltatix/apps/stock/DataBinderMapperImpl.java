/*
 * Data binding mapper for this app module that turns a layout resource id plus an inflated, tagged
 * root view into the matching generated binding class. LAYOUT_IDS gives each supported layout a
 * case number from 1 to 22. getDataBinder looks up that number, checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the binding, returning null for layouts it
 * does not list. getLayoutId goes the other way, from a tag to a resource id. convertBrIdToString
 * resolves variable ids by reflection over BR, and collectDependencies lists the mappers of six
 * other modules.
 */
package com.seltatix.apps.stock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zipscene.mobile.sns.R;

import ui.binding.RecommendationsSectionBinding;
import ui.binding.CheckoutUserInfoBinding;
import ui.binding.SignUpFormBindingImpl;
import ui.binding.FragmentMenuBindingImpl;
import ui.binding.FragmentOffersBindingImpl;
import ui.binding.FragmentOrderDetailBindingImpl;
import ui.binding.FragmentProductCategoryBindingImpl;
import ui.binding.ItemNoHistoryBindingImpl;
import databinding.ItemNoOffersBindingImpl;
import ui.binding.OrderTotalViewBindingImpl;
import ui.binding.RewardDetailBinding;
import ui.binding.AddToOrderBinding;
import ui.binding.CheckoutUserDetailsBinding;
import ui.binding.CheckoutProductRowBindingImpl;
import ui.binding.CheckoutSuccessProductBindingImpl;
import ui.binding.EmptyStateLayoutBinding;
import ui.binding.EmptyStateBindingImpl2;
import ui.binding.RowOrderProductBindingImpl;
import ui.binding.OrderDashboardItemBinding;
import ui.binding.EmptyStateViewBindingImpl;

import binding2.BaseBindingImpl;
import binding2.StoreFavoriteBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in the switch below.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(22);

  static {
    // Values must be positive and distinct, since SparseIntArray.get returns 0 for a missing key
    // and both getDataBinder overloads and getLayoutId treat 0 as not handled here. Each value is
    // a case label in getDataBinder's switch, so adding a layout needs an entry here and a
    // matching case there.
    LAYOUT_IDS.put(R.layout.basket_recommendation_view, 1);
    LAYOUT_IDS.put(R.layout.checkout_user_layout, 2);
    LAYOUT_IDS.put(R.layout.fragment_checkout_signup, 3);
    LAYOUT_IDS.put(R.layout.fragment_menu, 4);
    LAYOUT_IDS.put(R.layout.fragment_offers, 5);
    LAYOUT_IDS.put(R.layout.fragment_order_detail, 6);
    LAYOUT_IDS.put(R.layout.fragment_product_category, 7);
    LAYOUT_IDS.put(R.layout.item_no_history, 8);
    LAYOUT_IDS.put(R.layout.item_no_offers, 9);
    LAYOUT_IDS.put(R.layout.order_total_view, 10);
    LAYOUT_IDS.put(R.layout.reward_carousel_cardview, 11);
    LAYOUT_IDS.put(R.layout.row_basket_recommendation, 12);
    LAYOUT_IDS.put(R.layout.row_checkout_guest, 13);
    LAYOUT_IDS.put(R.layout.row_checkout_product, 14);
    LAYOUT_IDS.put(R.layout.row_checkout_success_product, 15);
    LAYOUT_IDS.put(R.layout.row_no_favorite_orders, 16);
    LAYOUT_IDS.put(R.layout.row_no_order, 17);
    LAYOUT_IDS.put(R.layout.row_order_product, 18);
    LAYOUT_IDS.put(R.layout.row_reorder_order_view, 19);
    LAYOUT_IDS.put(R.layout.row_start_new_order, 20);
    LAYOUT_IDS.put(R.layout.store_favorite, 21);
    LAYOUT_IDS.put(R.layout.layout_auth_favorite_store, 22);
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags read "layout/<name>_0"; the id of a layout this module does not list is 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // A null tag, or one without the prefix and suffix, returns 0 before any reflection.
      return 0;
    }
    try {
      // Example: "layout/fragment_menu_0" loses its 7-character "layout/" prefix and 2-character
      // "_0" suffix, leaving "fragment_menu". That name is looked up as a public static field of
      // R.layout and read with a null receiver because it is static.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A real layout name that is not in LAYOUT_IDS still gives 0, so only layouts this mapper
      // can build are reported.
      return LAYOUT_IDS.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no matching R.layout field throws NoSuchFieldException, which is a
      // ReflectiveOperationException, and maps to 0.
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The name of the BR field holding this variable id, or null.
    for (java.lang.reflect.Field field : app.ui.BR.class.getFields()) {
      try {
        // Fields are compared by their int value, and the first match in the order getFields
        // returns wins.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An inaccessible field ends the whole search with null rather than moving on to the next
        // field.
        return null;
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below. A new list is built on each call.
    ArrayList<DataBinderMapper> list = new ArrayList<>(6);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.seltatix.drabelio.android.common.DataBinderMapperImpl());
    list.add(new com.seltatix.drabelio.android.location.DataBinderMapperImpl());
    list.add(new com.seltatix.drabelio.android.met.DataBinderMapperImpl());
    list.add(new com.seltatix.drabelio.android.viewpager.indicator.DataBinderMapperImpl());
    list.add(new com.seltatix.toolkit.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not listed here, and control falls through to the null at
    // the end.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        // A root with no tag cannot be checked, so this fails with RuntimeException instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // Only the exact "_0" tag is accepted. Any other tag on a known layout throws
          // IllegalArgumentException naming the layout and the tag received, and every case below
          // repeats this check.
          if (!"layout/basket_recommendation_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for basket_recommendation_view is invalid. Received: " + tag);
          }
          return new RecommendationsSectionBinding(component, view);
        case 2:
          if (!"layout/checkout_user_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for checkout_user_layout is invalid. Received: " + tag);
          }
          return new CheckoutUserInfoBinding(component, view);
        case 3:
          if (!"layout/fragment_checkout_signup_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_checkout_signup is invalid. Received: " + tag);
          }
          return new SignUpFormBindingImpl(component, view);
        case 4:
          if (!"layout/fragment_menu_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
          }
          return new FragmentMenuBindingImpl(component, view);
        case 5:
          if (!"layout/fragment_offers_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
          }
          return new FragmentOffersBindingImpl(component, view);
        case 6:
          if (!"layout/fragment_order_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
          }
          return new FragmentOrderDetailBindingImpl(component, view);
        case 7:
          if (!"layout/fragment_product_category_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_product_category is invalid. Received: " + tag);
          }
          return new FragmentProductCategoryBindingImpl(component, view);
        case 8:
          if (!"layout/item_no_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_no_history is invalid. Received: " + tag);
          }
          return new ItemNoHistoryBindingImpl(component, view);
        case 9:
          if (!"layout/item_no_offers_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_no_offers is invalid. Received: " + tag);
          }
          return new ItemNoOffersBindingImpl(component, view);
        case 10:
          if (!"layout/order_total_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for order_total_view is invalid. Received: " + tag);
          }
          // order_total_view is the only layout whose binding takes a View array, so the single
          // root is wrapped in a one-element array. The View[] overload below builds the same
          // class from several roots.
          return new OrderTotalViewBindingImpl(component, new View[]{view});
        case 11:
          if (!"layout/reward_carousel_cardview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for reward_carousel_cardview is invalid. Received: " + tag);
          }
          return new RewardDetailBinding(component, view);
        case 12:
          if (!"layout/row_basket_recommendation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_basket_recommendation is invalid. Received: " + tag);
          }
          return new AddToOrderBinding(component, view);
        case 13:
          if (!"layout/row_checkout_guest_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_checkout_guest is invalid. Received: " + tag);
          }
          return new CheckoutUserDetailsBinding(component, view);
        case 14:
          if (!"layout/row_checkout_product_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_checkout_product is invalid. Received: " + tag);
          }
          return new CheckoutProductRowBindingImpl(component, view);
        case 15:
          if (!"layout/row_checkout_success_product_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_checkout_success_product is invalid. Received: " + tag);
          }
          return new CheckoutSuccessProductBindingImpl(component, view);
        case 16:
          if (!"layout/row_no_favorite_orders_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_no_favorite_orders is invalid. Received: " + tag);
          }
          return new EmptyStateLayoutBinding(component, view);
        case 17:
          if (!"layout/row_no_order_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_no_order is invalid. Received: " + tag);
          }
          return new EmptyStateBindingImpl2(component, view);
        case 18:
          if (!"layout/row_order_product_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_order_product is invalid. Received: " + tag);
          }
          return new RowOrderProductBindingImpl(component, view);
        case 19:
          if (!"layout/row_reorder_order_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_reorder_order_view is invalid. Received: " + tag);
          }
          return new OrderDashboardItemBinding(component, view);
        case 20:
          if (!"layout/row_start_new_order_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_start_new_order is invalid. Received: " + tag);
          }
          return new EmptyStateViewBindingImpl(component, view);
        case 21:
          if (!"layout/store_favorite_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for store_favorite is invalid. Received: " + tag);
          }
          return new StoreFavoriteBindingImpl(component, view);
        case 22:
          if (!"layout/layout_auth_favorite_store_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_auth_favorite_store is invalid. Received: " + tag);
          }
          return new BaseBindingImpl(component, view);
        // Unreachable for ids from LAYOUT_IDS, which hold only 1 through 22.
        default:
          break;
      }
    }
    // Reached for any layout id missing from LAYOUT_IDS.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null without consulting LAYOUT_IDS.
    if (views != null && views.length != 0) {
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if (localizedLayoutId > 0) {
        // Only the first view's tag is read and checked.
        Object tag = views[0].getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Of the 22 listed layouts, only order_total_view is built here. Any other listed id
        // passes the null-tag check and then ends at the null below.
        if (localizedLayoutId == 10) {
          if (!"layout/order_total_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for order_total_view is invalid. Received: " + tag);
          }
          return new OrderTotalViewBindingImpl(component, views);
        }
      }
    }
    return null;
  }
}
