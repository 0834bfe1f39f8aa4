/*
 * Declares the sign-up form's typed view fields on top of ViewDataBinding. The class is abstract:
 * SignUpFormBindingImpl maps the views and passes them in through the protected constructor, which
 * forwards its first three arguments to ViewDataBinding. All fields are final and are set once
 * there.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioCheckBox;
import com.seltatix.toolkit.views.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public abstract class SignUpFormBinding extends ViewDataBinding {
  public final EditText birthday;

  public final FrameLayout birthdayContainer;

  public final ToolkitTextInputLayout birthdayLayout;

  public final DrabeLioCheckBox checkoutReceiveEmailCheckbox;

  public final DrabeLioCheckBox checkoutReceiveSmsCheckbox;

  public final DrabeLioCheckBox checkoutTermsAndConditionsCheckbox;

  public final ToolkitInputEditText confirmPassword;

  /**
   * Filled from the view with ID createAccount.
   */
  public final Button createAccountButton;

  /**
   * Filled from the view with ID fanClubExtraFiledsLayout, whose spelling differs from this
   * field's.
   */
  public final LinearLayout fanClubExtraFieldsLayout;

  /**
   * Filled from the view with ID favoriteStoreContainer.
   */
  public final FavoriteStoreSelectionView favoriteStoreSelection;

  public final LinearLayout inputLayerContainer;

  public final DrabeLioCheckBox joinFanClubCheckbox;

  public final ToolkitInputEditText password;

  public final ToolkitTextInputLayout passwordConfirmPasswordLayout;

  public final ToolkitTextInputLayout passwordLayout;

  /**
   * Filled from the view with ID textView15, mapped to slot 1 in SignUpFormBindingImpl.
   */
  public final TextView subtitleText;

  /**
   * Filled from the view with ID textView17, slot 2 in SignUpFormBindingImpl.
   */
  public final TextView titleText;

  public final ToolkitInputEditText zipCode;

  public final ToolkitTextInputLayout zipCodeLayout;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the rest are the views in
   * field order. Several neighbouring parameters share a type (DrabeLioCheckBox,
   * ToolkitInputEditText, ToolkitTextInputLayout), so a wrong order at the call site still
   * compiles and assigns views to the wrong fields.
   */
  protected SignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText birthday, FrameLayout birthdayContainer, ToolkitTextInputLayout birthdayLayout,
      DrabeLioCheckBox checkoutReceiveEmailCheckbox, DrabeLioCheckBox checkoutReceiveSmsCheckbox,
      DrabeLioCheckBox checkoutTermsAndConditionsCheckbox, ToolkitInputEditText confirmPassword,
      Button createAccountButton, LinearLayout fanClubExtraFieldsLayout,
      FavoriteStoreSelectionView favoriteStoreSelection, LinearLayout inputLayerContainer,
      DrabeLioCheckBox joinFanClubCheckbox, ToolkitInputEditText password,
      ToolkitTextInputLayout passwordConfirmPasswordLayout, ToolkitTextInputLayout passwordLayout,
      TextView subtitleText, TextView titleText, ToolkitInputEditText zipCode,
      ToolkitTextInputLayout zipCodeLayout) {
    // Java requires the superclass constructor to run first; only then are the view fields
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
    this.birthdayContainer = birthdayContainer;
    this.birthdayLayout = birthdayLayout;
    this.checkoutReceiveEmailCheckbox = checkoutReceiveEmailCheckbox;
    this.checkoutReceiveSmsCheckbox = checkoutReceiveSmsCheckbox;
    this.checkoutTermsAndConditionsCheckbox = checkoutTermsAndConditionsCheckbox;
    this.confirmPassword = confirmPassword;
    this.createAccountButton = createAccountButton;
    this.fanClubExtraFieldsLayout = fanClubExtraFieldsLayout;
    this.favoriteStoreSelection = favoriteStoreSelection;
    this.inputLayerContainer = inputLayerContainer;
    this.joinFanClubCheckbox = joinFanClubCheckbox;
    this.password = password;
    this.passwordConfirmPasswordLayout = passwordConfirmPasswordLayout;
    this.passwordLayout = passwordLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.zipCode = zipCode;
    this.zipCodeLayout = zipCodeLayout;
  }
}
