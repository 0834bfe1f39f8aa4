/*
 * Binds a grid modifier cell: a name, a cost-and-calories text and a preview image under a
 * ConstraintLayout root. inflate creates the cell layout unattached, adds it to the parent on
 * request and delegates to bind. bind finds the three views in a fixed order and stops at the
 * first absent one with a NullPointerException naming its id.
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

public final class GridModifierCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modifierCostAndCalories;

  @NonNull
  public final TextView modifierName;

  @NonNull
  public final ImageView modifierPreviewImage;

  private GridModifierCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView modifierCostAndCalories, @NonNull TextView modifierName,
      @NonNull ImageView modifierPreviewImage) {
    this.rootView = rootView;
    this.modifierCostAndCalories = modifierCostAndCalories;
    this.modifierName = modifierName;
    this.modifierPreviewImage = modifierPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridModifierCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the cell's root, so bind searches the
    // ConstraintLayout rather than the parent. Adding the cell afterwards requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.cell_grid_modifier_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridModifierCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cost text, then name, then image. If two are absent only the first is
      // reported, because the block is left at the first null.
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

      id = R.id.modifierPreviewImage;
      ImageView modifierPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierPreviewImage == null) {
        break missingId;
      }

      return new GridModifierCellBinding((ConstraintLayout) rootView, modifierCostAndCalories,
          modifierName, modifierPreviewImage);
    }
    // getResourceName turns the saved numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
