/*
 * Implementation of FragmentProductCategoryBinding for a layout with no variables or expressions.
 * The public constructor asks mapBindings to collect four views into an array: the scroll view in
 * slot 0 and, by ID, the three children in slots 1 to 3. The private constructor then hands them
 * to the base class. The dirty flags only record that a first binding pass is due, and
 * executeBindings simply clears them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zipscene.mobile.sns.R;

public class FragmentProductCategoryBindingImpl extends FragmentProductCategoryBinding {
  /**
   * Maps view IDs to array slots for mapBindings. Slot 0 is not listed here; the private
   * constructor reads it as the NestedScrollView.
   */
  private static final SparseIntArray viewIdsByIndex;

  static {
    viewIdsByIndex = new SparseIntArray();
    viewIdsByIndex.put(R.id.orderDetailsHeader, 1);
    viewIdsByIndex.put(R.id.categoryName, 2);
    viewIdsByIndex.put(R.id.recyclerView, 3);
  }

  @NonNull
  private final NestedScrollView scrollView;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before markDirty runs.
   */
  private long dirtyFlags = -1;

  public FragmentProductCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Four slots: 0 for the scroll view and 1 to 3 for the IDs in viewIdsByIndex.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdsByIndex));
  }

  public void markDirty() {
    synchronized (this) {
      // Assigns rather than ORs, since 0x1 is the only flag this binding uses.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, a pass only resets the flags, so hasPendingBindings turns
      // false afterwards.
      this.dirtyFlags = 0;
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

  private FragmentProductCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view, @NonNull Object[] bindings) {
    // The indexes must agree with viewIdsByIndex: 2 is categoryName, 1 is the view under
    // R.id.orderDetailsHeader and 3 is the list. The 0 means no observable fields are tracked.
    super(bindingComponent, view, 0
        , (android.widget.TextView) bindings[2]
        , (com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.scrollView.setTag(null);
    setRootTag(view);
    // Schedules the first binding pass.
    markDirty();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable fields are registered, so every id returns false and causes no rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
