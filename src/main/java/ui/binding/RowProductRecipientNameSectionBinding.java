/*
 * Holds typed references to the recipient-name row of a product screen, a ConstraintLayout with a
 * header, an optional label and a text input layout wrapping an edit text. inflate builds the row
 * from R.layout.row_product_recipient_name_section and passes it to bind. bind looks up the four
 * children in order and throws a NullPointerException naming the first missing ID. Otherwise it
 * returns the holder from the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowProductRecipientNameSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolkitInputEditText recipientName;

  @NonNull
  public final TextView whoIsThisForHeader;

  @NonNull
  public final ToolkitTextInputLayout whoIsThisForInput;

  @NonNull
  public final TextView optionalLabel;

  private RowProductRecipientNameSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolkitInputEditText recipientName, @NonNull TextView whoIsThisForHeader,
      @NonNull ToolkitTextInputLayout whoIsThisForInput, @NonNull TextView optionalLabel) {
    this.rootView = rootView;
    this.recipientName = recipientName;
    this.whoIsThisForHeader = whoIsThisForHeader;
    this.whoIsThisForInput = whoIsThisForInput;
    this.optionalLabel = optionalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductRecipientNameSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the row root, which bind needs, and attaches
    // afterwards only on request.
    View root = inflater.inflate(R.layout.row_product_recipient_name_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductRecipientNameSectionBinding bind(@NonNull View rootView) {
    // Kept current before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      // The edit text is looked up before the input layout that wraps it. If both are missing, the
      // message names recipientNameEditText.
      id = R.id.recipientNameEditText;
      ToolkitInputEditText recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.whoIsThisForHeader;
      TextView whoIsThisForHeader = ViewBindings.findChildViewById(rootView, id);
      if (whoIsThisForHeader == null) {
        break missingId;
      }

      id = R.id.whoIsThisForInputLayout;
      ToolkitTextInputLayout whoIsThisForInput = ViewBindings.findChildViewById(rootView, id);
      if (whoIsThisForInput == null) {
        break missingId;
      }

      id = R.id.whoIsThisForOptionalLabel;
      TextView optionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionalLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once every child has been found.
      return new RowProductRecipientNameSectionBinding((ConstraintLayout) rootView, recipientName,
          whoIsThisForHeader, whoIsThisForInput, optionalLabel);
    }
    // Converts the failed integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
