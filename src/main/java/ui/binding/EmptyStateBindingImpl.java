/*
 * Concrete binding for the single EmptyStateView layout. With viewIdMapping null, mapBindings
 * fills its one slot from the view's tag, and the constructor clears that tag, tags the root and
 * marks everything dirty. There are no variables or observed fields, so executeBindings only
 * resets dirtyFlags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBindingImpl extends EmptyStateBinding
{
  private long dirtyFlags = -1;

  public EmptyStateBindingImpl(DataBindingComponent bindingComponent,
                               View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
        null, viewIdMapping));
  }
  /**
   * Null because no view is looked up by id; slot 0 is the only slot and comes from its tag.
   */
  private static final SparseIntArray viewIdMapping = null;
  private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (EmptyStateView) bindings[0]
          );
      this.emptyStateView.setTag(null);
      setRootTag(root);

      invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /**
   * Returns true for any id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
