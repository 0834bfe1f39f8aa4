/*
 * Binds the row_product_special_instructions layout: a text input layout, a details text view and
 * an edit text under a ConstraintLayout root. Only the three-argument inflate exists. It inflates
 * without attaching, adds the root to the parent when asked, then calls bind. bind looks up the
 * three views in order and throws a NullPointerException naming the first missing ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

public final class SpecialInstructionsRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ToolkitTextInputLayout specialInstructionInputLayout;

  public final DrabeLioTextView specialInstructionsDetails;

  public final ToolkitInputEditText specialInstructionsEditText;

  /**
   * Called only from bind after all three lookups succeed, so none of the fields is null.
   */
  private SpecialInstructionsRowBinding(ConstraintLayout rootView,
      ToolkitTextInputLayout specialInstructionInputLayout,
      DrabeLioTextView specialInstructionsDetails,
      ToolkitInputEditText specialInstructionsEditText) {
    this.rootView = rootView;
    this.specialInstructionInputLayout = specialInstructionInputLayout;
    this.specialInstructionsDetails = specialInstructionsDetails;
    this.specialInstructionsEditText = specialInstructionsEditText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpecialInstructionsRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_product_special_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpecialInstructionsRowBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID the error names. If both the details view and the edit
      // text are missing, the message names specialInstructionsDetails, because it is checked
      // first.
      id = R.id.specialInstructionInputLayout;
      ToolkitTextInputLayout specialInstructionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionInputLayout == null) {
        break missingId;
      }

      id = R.id.specialInstructionsDetails;
      DrabeLioTextView specialInstructionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsDetails == null) {
        break missingId;
      }

      id = R.id.specialInstructionsEditText;
      ToolkitInputEditText specialInstructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsEditText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new SpecialInstructionsRowBinding((ConstraintLayout) rootView,
          specialInstructionInputLayout, specialInstructionsDetails, specialInstructionsEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the resource of the last ID tried, which is the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
