/*
 * Holds typed references to the five views of the checkout-success product row and creates them
 * through the data-binding library. Both inflate methods end in ViewDataBinding.inflateInternal
 * with the row layout id, which builds the concrete binding class. The three-argument form only
 * adds DataBindingUtil's default component and forwards to the four-argument form.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zipscene.mobile.sns.R;

public abstract class CheckoutSuccessProductBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final TextView productQuantity;

  /**
   * Subclasses pass in views already found in the inflated layout. The fields are final, so a
   * binding keeps the same view objects for its whole lifetime.
   */
  protected CheckoutSuccessProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineVertical, TextView productDescription, TextView productName,
      AppCompatTextView productPrice, TextView productQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineVertical = guidelineVertical;
    this.productDescription = productDescription;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
  }

  @NonNull
  public static CheckoutSuccessProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutSuccessProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal chooses the binding class for this layout id. If that class does not extend
    // this one, the cast fails with a ClassCastException.
    return ((CheckoutSuccessProductBinding)ViewDataBinding.<CheckoutSuccessProductBinding>inflateInternal(inflater, R.layout.row_checkout_success_product, root, attachToRoot, component));
  }
}
