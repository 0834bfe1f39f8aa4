/*
 * Binds an OrderTotalData value to the order total layout. setOrderTotal stores the value, sets
 * dirty bit 0x1 and requests a rebind; markDirty sets bit 0x2 for a full pass. executeBindings
 * later snapshots and clears those bits under the object's lock. If either bit was set, it formats
 * the total with R.string.order_cost_format and writes the result into totalLabel. setVariable is
 * the generic entry point and forwards only the orderTotal variable id.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.orderTotals.OrderTotalData;

import com.zipscene.mobile.sns.R;

public class OrderTotalViewBindingImpl extends OrderTotalViewBinding {
  private static final SparseIntArray viewIdsByIndex;

  static {
    viewIdsByIndex = new SparseIntArray();
    // Only totalAmount is found by ID, in slot 4. mapBindings fills slots 0 to 3 from the layout's
    // other bound views.
    viewIdsByIndex.put(R.id.order_total_view_total, 4);
  }

  @NonNull
  private final LinearLayout summaryLayout;

  /**
   * Starts with every bit set, so a pass counts as pending before the constructor's markDirty.
   */
  private long dirtyFlags = -1;

  public OrderTotalViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Five slots, 0 to 4. The layout may have several top-level views, and roots[0] becomes the
    // binding's root.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, null, viewIdsByIndex));
  }

  @Override
  public void setOrderTotal(@Nullable OrderTotalData orderTotal) {
    this.orderTotal = orderTotal;
    synchronized (this) {
      // OR keeps any bits already pending, such as 0x2 from markDirty.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void markDirty() {
    synchronized (this) {
      // Assigns 0x2, dropping any pending 0x1. Nothing is lost, because executeBindings tests both
      // bits through mask 0x3.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears under the lock, so a change that arrives during the pass sets new bits
      // and schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String stringValueOfDataOrderTotalGetTotalInt = null;
    OrderTotalData orderTotal = this.orderTotal;
    double orderTotalGetTotal = 0.0;
    java.lang.String totalLabelAndroidStringOrderCostFormat = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null orderTotal the amount stays 0.0, and the label still shows the format applied
      // to 0.0.
      if (orderTotal != null) {
        // read orderTotal.total
        orderTotalGetTotal = orderTotal.getTotal();
      }

      // Read from totalLabel's resources, so the string follows that view's configuration.
      totalLabelAndroidStringOrderCostFormat = totalLabel.getResources().getString(R.string.order_cost_format);

      // Example: if getTotal returns 12.5, the result is the order_cost_format string with 12.5
      // substituted as a double argument.
      stringValueOfDataOrderTotalGetTotalInt = String.format(totalLabelAndroidStringOrderCostFormat, orderTotalGetTotal);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The same 0x3 test as above, so the text is set only in passes where it was computed.
      TextViewBindingAdapter.setText(this.totalLabel, stringValueOfDataOrderTotalGetTotalInt);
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

  private OrderTotalViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots, @NonNull Object[] bindings) {
    // Slot mapping: 1 is divider, 0 is itemsRecycler, 4 is totalAmount, 3 is totalLabel and 2 is
    // summaryLayout. The 0 means no observable fields are tracked.
    super(bindingComponent, roots[0], 0
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the lookup tags that mapBindings relied on, now that the views are held directly.
    this.divider.setTag(null);
    this.summaryLayout = (android.widget.LinearLayout) bindings[2];
    this.summaryLayout.setTag(null);
    this.itemsRecycler.setTag(null);
    this.totalLabel.setTag(null);
    // Associates this binding with every root view, not only roots[0].
    setRootTag(roots);
    markDirty();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable fields are registered, so no field change triggers a rebind.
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
    // A value of another type fails the cast with a ClassCastException. Any other id returns
    // false.
    if (app.ui.BR.orderTotal == variableId) {
      setOrderTotal((OrderTotalData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
