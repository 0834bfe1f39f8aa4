/*
 * Base class for the data-bound product category layout. It declares the three child views that
 * callers use, and the generated implementation fills them. bind resolves the binding for an
 * already inflated view through the library's default component.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;
import com.zipscene.mobile.sns.R;

public abstract class FragmentProductCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final BasketConnectedOrderDetailsView orderDetails;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentProductCategoryBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView categoryName,
      @NonNull BasketConnectedOrderDetailsView orderDetails, @NonNull RecyclerView recyclerView) {
    // localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.orderDetails = orderDetails;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentProductCategoryBinding bind(@NonNull View view) {
    // Uses the component set globally on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the implementation registered for
    // R.layout.fragment_product_category. The cast assumes that implementation extends this class.
    return (FragmentProductCategoryBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_product_category);
  }
}
