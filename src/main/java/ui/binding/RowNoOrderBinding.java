/*
 * Abstract data binding for the no-order row layout, exposing its single EmptyStateView; inflate
 * creates instances through the data-binding machinery.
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

public abstract class RowNoOrderBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateView emptyStateView;

  protected RowNoOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateView = emptyStateView;
  }

  @NonNull
  public static RowNoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNoOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.row_no_order extends RowNoOrderBinding;
    // otherwise it throws ClassCastException.
    return (RowNoOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_no_order, root,
        attachToRoot, component);
  }
}
