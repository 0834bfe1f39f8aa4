/*
 * Binds a one-view layout whose only slot, bindings[0], is passed to the superclass as an
 * EmptyStateView. The constructor then clears the tag on the superclass's emptyState field and
 * tags the root. With no observed fields or variables, dirtyFlags is the only state: invalidateAll
 * sets it to 1 and executeBindings resets it to 0.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateLayoutBinding extends RowNoFavoriteOrdersBinding
{
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * hasPendingBindings reads only this private field; -1 and 1 both count as pending, and 0 as
   * none.
   */
  private long dirtyFlags = -1;

  public EmptyStateLayoutBinding(DataBindingComponent bindingComponent,
                                 View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
        null, viewIdMapping));
  }
  private static final SparseIntArray viewIdMapping = null;
  private EmptyStateLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (EmptyStateView) bindings[0]
          );
      this.emptyState.setTag(null);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
