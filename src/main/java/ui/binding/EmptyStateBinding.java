/*
 * Abstract data-binding base for a layout holding one EmptyStateView, exposed as a final field;
 * subclasses pass in that view and the count of observed fields.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;

public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateView emptyStateView;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateView = emptyStateView;
  }
}
