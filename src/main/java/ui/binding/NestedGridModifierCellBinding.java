/*
 * Binds a grid modifier cell that can open nested options: a name, a cost-and-calories text and an
 * open-nesting icon under a ConstraintLayout root. It follows the same steps as
 * GridModifierCellBinding, but inflates the nesting layout and binds the icon in place of a
 * preview image. bind resolves the three views in order and reports the first missing one by
 * resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

public final class NestedGridModifierCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modifierCostAndCalories;

  @NonNull
  public final TextView modifierName;

  @NonNull
  public final ImageView modifierOpenNestingIcon;

  private NestedGridModifierCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView modifierCostAndCalories, @NonNull TextView modifierName,
      @NonNull ImageView modifierOpenNestingIcon) {
    this.rootView = rootView;
    this.modifierCostAndCalories = modifierCostAndCalories;
    this.modifierName = modifierName;
    this.modifierOpenNestingIcon = modifierOpenNestingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedGridModifierCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the cell root. A true
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_grid_modifier_with_nesting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedGridModifierCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modifierCostAndCalories;
      TextView modifierCostAndCalories = ViewBindings.findChildViewById(rootView, id);
      if (modifierCostAndCalories == null) {
        break missingId;
      }

      id = R.id.modifierName;
      TextView modifierName = ViewBindings.findChildViewById(rootView, id);
      if (modifierName == null) {
        break missingId;
      }

      // The icon is looked up last, so if it and an earlier view are both missing, the earlier id
      // is the one reported.
      id = R.id.modifierOpenNestingIcon;
      ImageView modifierOpenNestingIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifierOpenNestingIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new NestedGridModifierCellBinding((ConstraintLayout) rootView, modifierCostAndCalories,
          modifierName, modifierOpenNestingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
