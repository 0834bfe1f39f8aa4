/*
 * Declares the data-binding handle for the menu screen. It exposes the featured-product pager with
 * its two scroll arrows, its tab indicator and its visibility group, an order details header, and
 * a recycler view. Unlike the other data-binding handles in this package it offers bind for an
 * already inflated view rather than inflate. Both bind paths resolve through ViewDataBinding
 * against the fragment_menu layout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;
import com.zipscene.mobile.sns.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonScrollViewpagerLeft;

  @NonNull
  public final ImageView buttonScrollViewpagerRight;

  @NonNull
  public final ViewPager2 featuredProductViewPager;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupViewPagerViews;

  @NonNull
  public final TabLayout indicatorFeaturedProductsViewPager;

  @NonNull
  public final BasketConnectedOrderDetailsView orderDetailsHeader;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonScrollViewpagerLeft, ImageView buttonScrollViewpagerRight,
      ViewPager2 featuredProductViewPager, Group groupViewPagerViews,
      TabLayout indicatorFeaturedProductsViewPager,
      BasketConnectedOrderDetailsView orderDetailsHeader, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonScrollViewpagerLeft = buttonScrollViewpagerLeft;
    this.buttonScrollViewpagerRight = buttonScrollViewpagerRight;
    this.featuredProductViewPager = featuredProductViewPager;
    this.groupViewPagerViews = groupViewPagerViews;
    this.indicatorFeaturedProductsViewPager = indicatorFeaturedProductsViewPager;
    this.orderDetailsHeader = orderDetailsHeader;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app registered one.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuBinding bindWithComponent(@NonNull View view,
      @NonNull Object component) {
    // The view must come from fragment_menu; the cast assumes the binding returned for that layout
    // is a FragmentMenuBinding, as FragmentMenuBindingImpl is.
    return (FragmentMenuBinding) ViewDataBinding.bind(component, view, R.layout.fragment_menu);
  }
}
