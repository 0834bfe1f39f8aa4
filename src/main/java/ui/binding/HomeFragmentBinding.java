/*
 * Wraps an already inflated home screen tree whose root is a CoordinatorLayout, exposing its app
 * bar, collapsing toolbar, order tabs, start-order button, refresh layout, welcome text and view
 * pager as final fields. Only bind is offered, so the caller inflates the layout and passes in its
 * root. bind checks seven child ids in a fixed order and throws NullPointerException naming the
 * first absent one; otherwise it builds the binding once.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Bound from the id app_home_order_tab_layout. Several fields here have names that differ from
   * their ids, such as start_order and text_welcome_user, so search by id when editing the layout.
   */
  public final TabLayout orderTabLayout;

  public final CollapsingToolbarLayout collapsingLayout;

  public final DrabeLioButton startOrderButton;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView welcomeUserText;

  /**
   * The same object as rootView and getRoot(). bind takes it by casting the root, not by an id
   * lookup.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final ViewPager viewPager;

  private HomeFragmentBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, TabLayout orderTabLayout,
      CollapsingToolbarLayout collapsingLayout, DrabeLioButton startOrderButton,
      SwipeRefreshLayout swipeRefreshLayout, TextView welcomeUserText,
      CoordinatorLayout coordinatorLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.orderTabLayout = orderTabLayout;
    this.collapsingLayout = collapsingLayout;
    this.startOrderButton = startOrderButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.welcomeUserText = welcomeUserText;
    this.coordinatorLayout = coordinatorLayout;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static HomeFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_home_order_tab_layout;
      TabLayout orderTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.start_order;
      DrabeLioButton startOrderButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (startOrderButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_welcome_user;
      TextView welcomeUserText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeUserText == null) {
        break missingId;
      }

      // This cast runs after six lookups have passed, so a root of the wrong class fails here with
      // ClassCastException before view_pager is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeFragmentBinding((CoordinatorLayout) rootView, appBarLayout, orderTabLayout,
          collapsingLayout, startOrderButton, swipeRefreshLayout, welcomeUserText, coordinatorLayout,
          viewPager);
    }
    // id holds the last id assigned before the break. For example, it holds R.id.view_pager when
    // only the pager is absent, and getResourceName turns it into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
