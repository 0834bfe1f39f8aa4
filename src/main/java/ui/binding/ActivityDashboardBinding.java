/*
 * Holds typed references to the views of the dashboard layout, whose top view is a DrawerLayout.
 * inflate builds the view tree from R.layout.activity_dashboard and passes it to bind. bind looks
 * up each required child by ID and throws a NullPointerException naming the first ID it cannot
 * find. Only when every lookup succeeds does it build the immutable holder, so callers reach the
 * tree through getRoot or the public fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.stock.widgets.AppDrawerMenuView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView dashboardBottomNavigationBar;

  @NonNull
  public final TextView debugOverlay;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppDrawerMenuView drawerMenu;

  @NonNull
  public final View snackbarContainer;

  @NonNull
  public final AppToolbarBinding toolbarContainer;

  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView dashboardBottomNavigationBar, @NonNull TextView debugOverlay,
      @NonNull DrawerLayout drawerLayout, @NonNull AppDrawerMenuView drawerMenu,
      @NonNull View snackbarContainer, @NonNull AppToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.dashboardBottomNavigationBar = dashboardBottomNavigationBar;
    this.debugOverlay = debugOverlay;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.snackbarContainer = snackbarContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root rather than
    // parent. Attaching, when requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.dashboardBottomNavigationBar;
      BottomNavigationView dashboardBottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.debugOverlay;
      TextView debugOverlay = ViewBindings.findChildViewById(rootView, id);
      if (debugOverlay == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerMenuView;
      AppDrawerMenuView drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      View snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view itself was found. Any exception it raises propagates out
      // of this bind.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      return new ActivityDashboardBinding((DrawerLayout) rootView, dashboardBottomNavigationBar, debugOverlay,
          drawerLayout, drawerMenu, snackbarContainer, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the integer into a readable name, for
    // example one ending in id/debugOverlay, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
