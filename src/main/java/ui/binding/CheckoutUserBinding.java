/*
 * Declares the data-binding handle for a checkout user form. It exposes name, email, phone,
 * postcode and address inputs with their wrapping layouts, a marketing opt-in check box, several
 * text views and the form container. The class is abstract, so callers obtain it only through the
 * static methods, which ask ViewDataBinding to inflate checkout_user_layout and return the binding
 * object registered for that layout. inflate uses the default binding component, while
 * inflateWithComponent lets the caller pass one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioCheckBox;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

public abstract class CheckoutUserBinding extends ViewDataBinding {
  /**
   * Input for the address; unlike most inputs here it has no matching text input layout field.
   */
  @NonNull
  public final ToolkitInputEditText addressEditText;

  @NonNull
  public final ToolkitInputEditText emailEditText;

  @NonNull
  public final ToolkitTextInputLayout emailLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ToolkitInputEditText firstNameEditText;

  @NonNull
  public final ToolkitTextInputLayout firstNameLayout;

  @NonNull
  public final DrabeLioCheckBox marketingOptInCheckBox;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final ToolkitInputEditText lastNameEditText;

  @NonNull
  public final ToolkitTextInputLayout lastNameLayout;

  @NonNull
  public final TextView legalText;

  /**
   * Only the wrapping layout of the password entry is exposed; this binding has no edit text field
   * for it.
   */
  @NonNull
  public final ToolkitTextInputLayout passwordLayout;

  @NonNull
  public final ToolkitInputEditText phoneEditText;

  @NonNull
  public final ToolkitTextInputLayout phoneLayout;

  @NonNull
  public final ToolkitInputEditText postcodeEditText;

  @NonNull
  public final ToolkitTextInputLayout postcodeLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameter order differs from the field order above, and callers must match it positionally.
   * Adjacent parameters of the same type, such as firstNameLayout and lastNameLayout, can be
   * swapped without a compile error. _localFieldCount is handed to the base class unchanged.
   */
  protected CheckoutUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolkitInputEditText firstNameEditText, TextView headerText,
      ToolkitTextInputLayout firstNameLayout, ToolkitTextInputLayout lastNameLayout,
      ToolkitInputEditText lastNameEditText, ToolkitTextInputLayout emailLayout,
      ToolkitInputEditText emailEditText, ToolkitTextInputLayout phoneLayout,
      ToolkitInputEditText phoneEditText, ToolkitInputEditText postcodeEditText,
      ToolkitTextInputLayout postcodeLayout, ToolkitInputEditText addressEditText,
      TextView subtitleText, ToolkitTextInputLayout passwordLayout,
      DrabeLioCheckBox marketingOptInCheckBox, TextView termsText, TextView legalText,
      TextView footerText, TextView hintText, LinearLayout formContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameEditText = firstNameEditText;
    this.headerText = headerText;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.lastNameEditText = lastNameEditText;
    this.emailLayout = emailLayout;
    this.emailEditText = emailEditText;
    this.phoneLayout = phoneLayout;
    this.phoneEditText = phoneEditText;
    this.postcodeEditText = postcodeEditText;
    this.postcodeLayout = postcodeLayout;
    this.addressEditText = addressEditText;
    this.subtitleText = subtitleText;
    this.passwordLayout = passwordLayout;
    this.marketingOptInCheckBox = marketingOptInCheckBox;
    this.termsText = termsText;
    this.legalText = legalText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.formContainer = formContainer;
  }

  @NonNull
  public static CheckoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflateWithComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutUserBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // inflateInternal inflates checkout_user_layout into root, attaching it only when attachToRoot
    // is true, and returns the binding for that layout, typed by inference as CheckoutUserBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.checkout_user_layout, root,
        attachToRoot, component);
  }
}
