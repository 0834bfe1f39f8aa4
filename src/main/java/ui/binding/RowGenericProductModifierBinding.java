/*
 * Binds one product modifier row inside a ConstraintLayout root. The row holds a preview image and
 * placeholder card, name and subtitle texts, two cost texts, a customize arrow and two guidelines.
 * inflate builds row_generic_product_modifier, optionally attaches it to a parent and passes it to
 * bind. bind resolves nine children under the root in a fixed order and reuses the root itself as
 * modifierContainer. It either returns a populated binding or throws naming the first id it could
 * not resolve.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.zipscene.mobile.sns.R;

public final class RowGenericProductModifierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only position other views and draw nothing, yet they are still required, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomModifierGuideline;

  @NonNull
  public final DrabeLioTextView costAndCalories;

  /**
   * Same object as rootView, so changes made through either field affect the whole row.
   */
  @NonNull
  public final ConstraintLayout modifierContainer;

  @NonNull
  public final ImageView modifierPreviewImage;

  /**
   * A CardView, not an image view; it is looked up separately from modifierPreviewImage, and both
   * must exist.
   */
  @NonNull
  public final CardView modifierPreviewPlaceholder;

  @NonNull
  public final DrabeLioTextView originalCost;

  @NonNull
  public final ImageView productModifierCustomizeArrow;

  @NonNull
  public final DrabeLioTextView productModifierName;

  @NonNull
  public final DrabeLioTextView productModifierSubtitle;

  @NonNull
  public final Guideline topModifierGuideline;

  private RowGenericProductModifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomModifierGuideline, @NonNull DrabeLioTextView costAndCalories,
      @NonNull ConstraintLayout modifierContainer, @NonNull ImageView modifierPreviewImage,
      @NonNull CardView modifierPreviewPlaceholder, @NonNull DrabeLioTextView originalCost,
      @NonNull ImageView productModifierCustomizeArrow, @NonNull DrabeLioTextView productModifierName,
      @NonNull DrabeLioTextView productModifierSubtitle, @NonNull Guideline topModifierGuideline) {
    this.rootView = rootView;
    this.bottomModifierGuideline = bottomModifierGuideline;
    this.costAndCalories = costAndCalories;
    this.modifierContainer = modifierContainer;
    this.modifierPreviewImage = modifierPreviewImage;
    this.modifierPreviewPlaceholder = modifierPreviewPlaceholder;
    this.originalCost = originalCost;
    this.productModifierCustomizeArrow = productModifierCustomizeArrow;
    this.productModifierName = productModifierName;
    this.productModifierSubtitle = productModifierSubtitle;
    this.topModifierGuideline = topModifierGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGenericProductModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below; parent must be non-null when attachToParent is true,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.row_generic_product_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGenericProductModifierBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomModifierGuideline;
      Guideline bottomModifierGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomModifierGuideline == null) {
        break missingId;
      }

      id = R.id.costAndCalories;
      DrabeLioTextView costAndCalories = ViewBindings.findChildViewById(rootView, id);
      if (costAndCalories == null) {
        break missingId;
      }

      // No lookup and no null check: the container is the root itself, so id keeps its previous
      // value. This cast fails with ClassCastException only if the root is not a ConstraintLayout.
      ConstraintLayout modifierContainer = (ConstraintLayout) rootView;

      id = R.id.modifierPreviewImage;
      ImageView modifierPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierPreviewImage == null) {
        break missingId;
      }

      id = R.id.modifierPreviewPlaceholder;
      CardView modifierPreviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (modifierPreviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.originalCost;
      DrabeLioTextView originalCost = ViewBindings.findChildViewById(rootView, id);
      if (originalCost == null) {
        break missingId;
      }

      id = R.id.productModifierCustomizeArrow;
      ImageView productModifierCustomizeArrow = ViewBindings.findChildViewById(rootView, id);
      if (productModifierCustomizeArrow == null) {
        break missingId;
      }

      id = R.id.productModifierName;
      DrabeLioTextView productModifierName = ViewBindings.findChildViewById(rootView, id);
      if (productModifierName == null) {
        break missingId;
      }

      id = R.id.productModifierSubtitle;
      DrabeLioTextView productModifierSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productModifierSubtitle == null) {
        break missingId;
      }

      id = R.id.topModifierGuideline;
      Guideline topModifierGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topModifierGuideline == null) {
        break missingId;
      }

      // The root is cast again for rootView; modifierContainer already passed the same cast, so
      // this one cannot fail.
      return new RowGenericProductModifierBinding((ConstraintLayout) rootView,
          bottomModifierGuideline, costAndCalories, modifierContainer, modifierPreviewImage,
          modifierPreviewPlaceholder, originalCost, productModifierCustomizeArrow, productModifierName,
          productModifierSubtitle, topModifierGuideline);
    }
    // Example: if originalCost is absent, the earlier checks pass and id is R.id.originalCost at
    // the break. The last three views are never searched for, and the message names originalCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
