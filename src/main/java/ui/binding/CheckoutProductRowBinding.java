/*
 * Declares the data-binding base for the checkout product row: five view references, assigned once
 * by the constructor, and static factories that inflate the row through ViewDataBinding.
 * CheckoutProductRowBindingImpl extends this class and supplies the views from its mapped array.
 * inflate supplies the default binding component and delegates to inflateWithComponent, which
 * performs the inflation and casts the result to this type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zipscene.mobile.sns.R;

public abstract class CheckoutProductRowBinding extends ViewDataBinding {
   /**
    * Filled from the view with the layout ID guidelineVertical; no layout ID named guideline is
    * mapped.
    */
   public final Guideline guideline;
   public final TextView productDescription;
   public final TextView productName;
   public final AppCompatTextView productPrice;
   public final TextView productQuantity;

   /**
    * localFieldCount goes to ViewDataBinding and is the number of observable fields the subclass
    * may track; the row subclass passes 0.
    */
   protected CheckoutProductRowBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, TextView productDescription, TextView productName, AppCompatTextView productPrice, TextView productQuantity) {
      super(bindingComponent, root, localFieldCount);
      this.guideline = guideline;
      this.productDescription = productDescription;
      this.productName = productName;
      this.productPrice = productPrice;
      this.productQuantity = productQuantity;
   }

   /**
    * This passes the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). Callers with their own component
    * have to use the deprecated overload below.
    */
   public static CheckoutProductRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CheckoutProductRowBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // The cast assumes data binding maps row_checkout_product to a subclass of this class.
      // attachToParent and parent go to the inflation unchanged.
      return (CheckoutProductRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_checkout_product, parent, attachToParent, bindingComponent);
   }
}
