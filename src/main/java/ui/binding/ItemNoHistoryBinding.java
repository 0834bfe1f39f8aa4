/*
 * Declares the data-binding handle for the item_no_history layout, whose only exposed view is an
 * empty state view. inflate passes the default component, and inflateWithComponent inflates the
 * layout through ViewDataBinding.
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

public abstract class ItemNoHistoryBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateView emptyState;

  protected ItemNoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
  }

  @NonNull
  public static ItemNoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoHistoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Attaches the inflated view to root only when attachToRoot is true, and returns the binding
    // registered for item_no_history.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_no_history, root, attachToRoot,
        component);
  }
}
