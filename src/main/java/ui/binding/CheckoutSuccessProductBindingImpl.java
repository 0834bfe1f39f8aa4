/*
 * Concrete data binding for the checkout-success product row. It maps the layout's five id'd views
 * into slots of a binding array and passes them to the abstract base in that constructor's
 * parameter order. Its only state is a dirty-flag word guarded by the instance lock. The
 * constructor and invalidateAll set the flag, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zipscene.mobile.sns.R;

public class CheckoutSuccessProductBindingImpl extends CheckoutSuccessProductBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
    // these slots run 1 to 5 and the array size is 6.
    sViewsWithIds = new SparseIntArray();
  
    sViewsWithIds.put(R.id.productName, 1);
    sViewsWithIds.put(R.id.productPrice, 2);
    sViewsWithIds.put(R.id.productDescription, 3);
    sViewsWithIds.put(R.id.guidelineVertical, 4);
    sViewsWithIds.put(R.id.productQuantity, 5);
  }

  public CheckoutSuccessProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public void markDirtyAndRebind() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The flag is set before requestRebind schedules executeBindings, so hasPendingBindings
    // reports true while the rebind waits.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flag is cleared here, because no view in this row receives a bound value.
        dirtyFlags = 0;
    }
    
  }

      @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

  private CheckoutSuccessProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // Slots are cast in the base constructor's order, not slot order: guideline 4, description
        // 3, name 1, price 2, quantity 5.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate flag
        markDirtyAndRebind();
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
