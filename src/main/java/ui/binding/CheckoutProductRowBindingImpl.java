/*
 * Concrete binding for the checkout product row, with no variables and no observed fields. The
 * constructor maps the inflated views into the base class's fields, clears the root's tag, records
 * this binding on the root, and calls invalidateAll. invalidateAll sets a dirty flag and requests
 * a rebind. executeBindings later clears that flag, and hasPendingBindings reports true until it
 * does. All three read or write the flag under the same lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zipscene.mobile.sns.R;

public class CheckoutProductRowBindingImpl extends CheckoutProductRowBinding {
   /**
    * Maps each child ID to its slot in the array that mapBindings fills; slot 0 is left for the
    * root layout.
    */
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray map = new SparseIntArray();
      viewIdMap = map;
      map.put(R.id.productName, 1);
      viewIdMap.put(R.id.productPrice, 2);
      viewIdMap.put(R.id.productDescription, 3);
      viewIdMap.put(R.id.guidelineVertical, 4);
      viewIdMap.put(R.id.productQuantity, 5);
   }

   public CheckoutProductRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Six slots: index 0 for the root and indices 1 to 5 for the IDs in viewIdMap.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
   }

   private CheckoutProductRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      // Indices follow viewIdMap: 4 is guidelineVertical, 3 the description, 1 the name, 2 the
      // price and 5 the quantity. Changing the map without these casts would put views in the
      // wrong fields or fail a cast.
      super(bindingComponent, root, 0, (Guideline)views[4], (TextView)views[3], (TextView)views[1], (AppCompatTextView)views[2], (TextView)views[5]);
      // -1 sets every bit; invalidateAll below then narrows the value to 1.
      this.dirtyFlags = -1L;
      ConstraintLayout layout = (ConstraintLayout)views[0];
      this.rootLayout = layout;
      layout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There are no expressions to evaluate, so clearing the flag is the whole binding pass.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // This layout has no variables.
      return true;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
