/*
 * Wraps a toolkit test screen whose root is a ScrollView holding eighteen required views: text
 * input layouts and edit texts, a quantity selector, a switch, a radio group, linear layouts and a
 * text view. Both inflate overloads inflate without attaching, add the root to the parent only
 * when asked, and then call bind. bind looks up each view by ID in a fixed order and returns a
 * binding only when all of them are found. The first missing ID ends the lookup with a
 * NullPointerException that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.seltatix.toolkit.views.ToolkitQuantitySelectorView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolkitTestBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Each cast follows the field's declared type, not its name: checkBox and radioButton2 are
   * LinearLayouts, and radioButton3 is a RadioGroup.
   */
  public final LinearLayout checkBox;

  public final ToolkitTextInputLayout emailAddressLayoutEmpty;

  public final ToolkitTextInputLayout inputLayoutMultiline;

  public final ToolkitInputEditText inputMultiLine;

  public final ToolkitInputEditText password;

  public final ToolkitInputEditText passwordApply;

  public final ToolkitTextInputLayout passwordLayout;

  public final ToolkitTextInputLayout passwordLayoutApply;

  public final ToolkitTextInputLayout passwordLayoutError;

  public final ToolkitTextInputLayout passwordLayoutSearch;

  public final ToolkitInputEditText passwordSearch;

  /**
   * quantitySelector and switchSelector come from the IDs quantity_selector and switch_selector.
   * Every other field has the same name as its ID, so renaming either side needs a matching change
   * in bind.
   */
  public final ToolkitQuantitySelectorView quantitySelector;

  public final LinearLayout radioButton2;

  public final RadioGroup radioButton3;

  public final SwitchCompat switchSelector;

  public final LinearLayout textStyle;

  public final TextView textView28;

  public final ToolkitTextInputLayout toolkitInputLayout;

  /**
   * Only bind calls this constructor, and only after all eighteen lookups have succeeded, so no
   * field is null.
   */
  private ToolkitTestBinding(ScrollView rootView, LinearLayout checkBox,
      ToolkitTextInputLayout emailAddressLayoutEmpty,
      ToolkitTextInputLayout inputLayoutMultiline,
      ToolkitInputEditText inputMultiLine, ToolkitInputEditText password,
      ToolkitInputEditText passwordApply,
      ToolkitTextInputLayout passwordLayout,
      ToolkitTextInputLayout passwordLayoutApply,
      ToolkitTextInputLayout passwordLayoutError,
      ToolkitTextInputLayout passwordLayoutSearch,
      ToolkitInputEditText passwordSearch,
      ToolkitQuantitySelectorView quantitySelector, LinearLayout radioButton2,
      RadioGroup radioButton3, SwitchCompat switchSelector,
      LinearLayout textStyle, TextView textView28,
      ToolkitTextInputLayout toolkitInputLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.emailAddressLayoutEmpty = emailAddressLayoutEmpty;
    this.inputLayoutMultiline = inputLayoutMultiline;
    this.inputMultiLine = inputMultiLine;
    this.password = password;
    this.passwordApply = passwordApply;
    this.passwordLayout = passwordLayout;
    this.passwordLayoutApply = passwordLayoutApply;
    this.passwordLayoutError = passwordLayoutError;
    this.passwordLayoutSearch = passwordLayoutSearch;
    this.passwordSearch = passwordSearch;
    this.quantitySelector = quantitySelector;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.switchSelector = switchSelector;
    this.textStyle = textStyle;
    this.textView28 = textView28;
    this.toolkitInputLayout = toolkitInputLayout;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent and attachToParent false, addView is never reached, and the root's layout
   * params are not generated from any parent.
   */
  public static ToolkitTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolkitTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added by hand, so the binding wraps the
    // inflated root rather than parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_toolkit_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id local tracks the ID being searched. Each break leaves it holding the missing ID, which
   * the code after the block turns into a resource name.
   */
  public static ToolkitTestBinding bind(View rootView) {
    int id;
    missingId: {
      // Views are checked in the order written here, so when several are missing, only the first
      // is reported.
      id = R.id.checkBox;
      LinearLayout checkBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.emailAddressLayoutEmpty;
      ToolkitTextInputLayout emailAddressLayoutEmpty = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.inputLayoutMultiline;
      ToolkitTextInputLayout inputLayoutMultiline = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMultiline == null) {
        break missingId;
      }

      id = R.id.inputMultiLine;
      ToolkitInputEditText inputMultiLine = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputMultiLine == null) {
        break missingId;
      }

      id = R.id.password;
      ToolkitInputEditText password = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordApply;
      ToolkitInputEditText passwordApply = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordApply == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ToolkitTextInputLayout passwordLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayoutApply;
      ToolkitTextInputLayout passwordLayoutApply = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutApply == null) {
        break missingId;
      }

      id = R.id.passwordLayoutError;
      ToolkitTextInputLayout passwordLayoutError = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutError == null) {
        break missingId;
      }

      id = R.id.passwordLayoutSearch;
      ToolkitTextInputLayout passwordLayoutSearch = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutSearch == null) {
        break missingId;
      }

      id = R.id.passwordSearch;
      ToolkitInputEditText passwordSearch = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordSearch == null) {
        break missingId;
      }

      id = R.id.quantity_selector;
      ToolkitQuantitySelectorView quantitySelector = (ToolkitQuantitySelectorView) ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      LinearLayout radioButton2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      // A view with this ID that is not a RadioGroup fails the cast with ClassCastException before
      // the null check runs.
      RadioGroup radioButton3 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.switch_selector;
      SwitchCompat switchSelector = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchSelector == null) {
        break missingId;
      }

      id = R.id.textStyle;
      LinearLayout textStyle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textStyle == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.toolkitInputLayout;
      ToolkitTextInputLayout toolkitInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolkitInputLayout == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ScrollView throws ClassCastException.
      // The arguments must follow the constructor's parameter order; several neighbours share a
      // type, such as password and passwordApply, and a swap would compile but misplace the views.
      return new ToolkitTestBinding((ScrollView) rootView, checkBox, emailAddressLayoutEmpty, inputLayoutMultiline, inputMultiLine, password, passwordApply, passwordLayout, passwordLayoutApply, passwordLayoutError, passwordLayoutSearch, passwordSearch, quantitySelector, radioButton2, radioButton3, switchSelector, textStyle, textView28, toolkitInputLayout);
    }
    // This is reached only through a break, so id is the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
