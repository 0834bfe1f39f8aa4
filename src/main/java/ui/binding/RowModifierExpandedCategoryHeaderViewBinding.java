/*
 * Binds the header row of an expanded modifier category: a section title, a required label and a
 * selection details text inside a ConstraintLayout root. inflate builds
 * row_modifier_expanded_category_header_view and optionally adds it to a parent before calling
 * bind. bind looks up the three texts, wraps them with the cast root, and throws naming the first
 * missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.zipscene.mobile.sns.R;

public final class RowModifierExpandedCategoryHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrabeLioTextView sectionHeader;

  /**
   * Must exist in the layout even if it is meant to be hidden; bind throws when it is absent
   * rather than leaving the field null.
   */
  @NonNull
  public final DrabeLioTextView sectionRequiredLabel;

  @NonNull
  public final DrabeLioTextView sectionSelectionDetailsText;

  private RowModifierExpandedCategoryHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrabeLioTextView sectionHeader, @NonNull DrabeLioTextView sectionRequiredLabel,
      @NonNull DrabeLioTextView sectionSelectionDetailsText) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.sectionRequiredLabel = sectionRequiredLabel;
    this.sectionSelectionDetailsText = sectionSelectionDetailsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowModifierExpandedCategoryHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_modifier_expanded_category_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowModifierExpandedCategoryHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.sectionHeader;
      // The search covers the root's descendants, not the root itself, so the root view cannot
      // satisfy this lookup.
      DrabeLioTextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.sectionRequiredLabel;
      DrabeLioTextView sectionRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionRequiredLabel == null) {
        break missingId;
      }

      id = R.id.sectionSelectionDetailsText;
      DrabeLioTextView sectionSelectionDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (sectionSelectionDetailsText == null) {
        break missingId;
      }

      return new RowModifierExpandedCategoryHeaderViewBinding((ConstraintLayout) rootView,
          sectionHeader, sectionRequiredLabel, sectionSelectionDetailsText);
    }
    // Example: if sectionHeader is found but sectionRequiredLabel is not,
    // sectionSelectionDetailsText is never looked up and the message carries only the required
    // label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
