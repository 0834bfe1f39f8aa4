/*
 * Holds typed references to a modifier-category row whose top view is a ConstraintLayout: a
 * section header and a radio group with two fixed options. inflate creates the row from
 * R.layout.row_pill_modifier_category_layout and passes it to bind. bind checks the four children
 * in order and throws a NullPointerException naming the first missing ID. If all are present, it
 * builds the holder through the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowPillModifierCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final DrabeLioTextView sectionHeader;

  private RowPillModifierCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton option1, @NonNull RadioButton option2, @NonNull RadioGroup optionsGroup,
      @NonNull DrabeLioTextView sectionHeader) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.optionsGroup = optionsGroup;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPillModifierCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the row's own root. It then attaches with addView when
    // attachToParent is true, as happens when a list row is created with attachToParent false.
    View root = inflater.inflate(R.layout.row_pill_modifier_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPillModifierCategoryBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the failure path can name it.
    int id;
    missingId: {
      id = R.id.option1;
      RadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      RadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.pillOptionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      DrabeLioTextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found.
      return new RowPillModifierCategoryBinding((ConstraintLayout) rootView, option1, option2,
          optionsGroup, sectionHeader);
    }
    // The message includes the full resource name of the missing ID, for example one ending in
    // id/pillOptionsGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
