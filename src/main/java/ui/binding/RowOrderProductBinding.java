/*
 * Declares the data-binding class for the row_order_product layout, holding a guideline and four
 * text views. inflate hands the layout to ViewDataBinding.inflateInternal and casts the result.
 * The view references are supplied by a subclass constructor such as RowOrderProductBindingImpl,
 * which maps them by id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zipscene.mobile.sns.R;

public abstract class RowOrderProductBinding extends ViewDataBinding {
  public final Guideline guidelineVertical;

  public final TextView productDescription;

  public final TextView productName;

  public final AppCompatTextView productPrice;

  public final TextView productQuantity;

  /**
   * RowOrderProductBindingImpl passes 0 for _localFieldCount, which fits its onFieldChange, since
   * that method never reports a change.
   */
  protected RowOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineVertical, TextView productDescription, TextView productName,
      AppCompatTextView productPrice, TextView productQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineVertical = guidelineVertical;
    this.productDescription = productDescription;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
  }

  /**
   * Uses the result of DataBindingUtil.getDefaultComponent() as the component for the four-argument form below.
   */
  public static RowOrderProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes that the binding created for row_order_product is a RowOrderProductBinding.
    // Any other class fails here with ClassCastException.
    return (RowOrderProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_order_product, root,
        attachToRoot, component);
  }
}
