/*
 * Declares the data-binding handle for the row_no_favorite_orders layout, exposing a single empty
 * state view. inflate passes the default component, and inflateWithComponent inflates the layout
 * through ViewDataBinding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;
import com.zipscene.mobile.sns.R;

public abstract class RowNoFavoriteOrdersBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateView emptyState;

  /**
   * _localFieldCount goes to the base class; emptyState is stored as given, so a subclass must
   * pass a non-null view to honor the annotation.
   */
  protected RowNoFavoriteOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
  }

  @NonNull
  public static RowNoFavoriteOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNoFavoriteOrdersBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Returns the binding for row_no_favorite_orders, attaching the inflated view to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_no_favorite_orders, root,
        attachToRoot, component);
  }
}
