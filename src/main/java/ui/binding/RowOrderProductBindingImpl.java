package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zipscene.mobile.sns.R;

public class RowOrderProductBindingImpl extends RowOrderProductBinding {
  /**
   * Maps each child's id to a slot in the bindings array. Slots 1 to 5 are used here, and slot 0
   * is read separately as the root.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set. The constructor's invalidateAll call then sets it to 1.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout constraintRoot;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.productName, 1);
    sViewsWithIds.put(R.id.productPrice, 2);
    sViewsWithIds.put(R.id.productDescription, 3);
    sViewsWithIds.put(R.id.guidelineVertical, 4);
    sViewsWithIds.put(R.id.productQuantity, 5);
  }

  public RowOrderProductBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The constructor below reads bindings[0] to bindings[5], so the array must hold at least 6
    // entries: the root plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RowOrderProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot numbers: guideline is slot 4,
    // description 3, name 1, price 2 and quantity 5.
    super(bindingComponent, root, 0, (Guideline) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (AppCompatTextView) bindings[2], (TextView) bindings[5]
        );
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flag is set under the lock, and requestRebind() is called after the lock is released. hasPendingBindings() reports true
   * until executeBindings() clears the flag to 0.
   */
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Always false, whatever the arguments.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
