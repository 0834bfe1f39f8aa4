/*
 * Base class for the data-bound order total layout. It exposes its four child views and the
 * orderTotal variable that the generated subclass binds into the text. inflate builds the layout
 * through the library and returns the registered implementation as this type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orderTotals.OrderTotalData;

import com.zipscene.mobile.sns.R;

public abstract class OrderTotalViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalLabel;

  /**
   * Current bound variable. The subclass writes it in setOrderTotal and reads it in
   * executeBindings.
   */
  protected OrderTotalData orderTotal;

  protected OrderTotalViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View divider, @NonNull RecyclerView itemsRecycler,
      @NonNull TextView totalAmount, @NonNull TextView totalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemsRecycler = itemsRecycler;
    this.totalAmount = totalAmount;
    this.totalLabel = totalLabel;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setOrderTotal(@Nullable OrderTotalData orderTotal);

  @NonNull
  public static OrderTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set globally on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.order_total_view and returns the binding registered for
    // that layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.order_total_view, root, attachToRoot,
        component);
  }
}
