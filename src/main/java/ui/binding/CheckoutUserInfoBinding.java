/*
 * Builds the data binding for the checkout user form. mapBindings collects twenty views: nineteen
 * by the ids in viewIdMapping, and slot 0, which the map leaves out, from its binding tag. The
 * private constructor then hands them to the superclass. The binding declares no variables and
 * observes no fields, so after construction its only state is dirtyFlags, which invalidateAll sets
 * and executeBindings clears with no view updates in between.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioCheckBox;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

public class CheckoutUserInfoBinding extends CheckoutUserBinding
{
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Any nonzero value counts as pending: -1 and the 1 written by invalidateAll both do, and
   * executeBindings returns it to 0.
   */
  private long dirtyFlags = -1;

  public CheckoutUserInfoBinding(DataBindingComponent bindingComponent,
                                 View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
        null, viewIdMapping));
  }
  /**
   * Maps each view id to its slot in the bindings array. For example, emailLabel maps to 7, so
   * that view lands in bindings[7] and reaches the superclass as a TextView. Slots must stay below
   * the 20 passed to mapBindings.
   */
  private static final SparseIntArray viewIdMapping = new SparseIntArray();
  static {
    viewIdMapping.put(R.id.firstNameLabel, 1);
    viewIdMapping.put(R.id.checkout_user_first_name_layout, 2);
    viewIdMapping.put(R.id.checkout_user_first_name_tv, 3);
    viewIdMapping.put(R.id.lastNameLabel, 4);
    viewIdMapping.put(R.id.checkout_user_last_name_layout, 5);
    viewIdMapping.put(R.id.checkout_user_last_name_tv, 6);
    viewIdMapping.put(R.id.emailLabel, 7);
    viewIdMapping.put(R.id.checkout_user_email_layout, 8);
    viewIdMapping.put(R.id.checkout_user_email_tv, 9);
    viewIdMapping.put(R.id.phoneLabel, 10);
    viewIdMapping.put(R.id.checkout_user_phone_layout, 11);
    viewIdMapping.put(R.id.checkoutUserPhoneEditText, 12);
    viewIdMapping.put(R.id.checkoutUserSpecialInstructionsLabel, 13);
    viewIdMapping.put(R.id.checkout_user_special_instructions_layout, 14);
    viewIdMapping.put(R.id.checkoutUserSpecialInstructionsEditText, 15);
    viewIdMapping.put(R.id.checkoutUserBuildingInstructionsLabel, 16);
    viewIdMapping.put(R.id.checkout_user_building_instructions_layout, 17);
    viewIdMapping.put(R.id.checkoutBuildingInstructionsEditText, 18);
    viewIdMapping.put(R.id.contact_delivery_check, 19);
  }
  private CheckoutUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the superclass parameter order, not slot order, so changing a slot number
      // in viewIdMapping means changing the matching index here too. A view of another type throws
      // ClassCastException.
      super(bindingComponent, root, 0
          , (ToolkitInputEditText) bindings[18]
          , (TextView) bindings[16]
          , (ToolkitTextInputLayout) bindings[17]
          , (ToolkitTextInputLayout) bindings[8]
          , (ToolkitInputEditText) bindings[9]
          , (ToolkitTextInputLayout) bindings[2]
          , (ToolkitInputEditText) bindings[3]
          , (ToolkitTextInputLayout) bindings[5]
          , (ToolkitInputEditText) bindings[6]
          , (ToolkitInputEditText) bindings[12]
          , (ToolkitTextInputLayout) bindings[11]
          , (ToolkitInputEditText) bindings[15]
          , (TextView) bindings[13]
          , (ToolkitTextInputLayout) bindings[14]
          , (DrabeLioCheckBox) bindings[19]
          , (TextView) bindings[7]
          , (TextView) bindings[1]
          , (TextView) bindings[4]
          , (TextView) bindings[10]
          , (LinearLayout) bindings[0]
          );
      // setTag(null) removes the tag from formContainer, and setRootTag then marks root as
      // belonging to this binding.
      this.formContainer.setTag(null);
      setRootTag(root);

      invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /**
   * Accepts every id and value without storing anything, because the layout has no variables;
   * callers always get true.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
