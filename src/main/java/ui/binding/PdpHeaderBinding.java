/*
 * Binds the pdp_page_header layout, a ConstraintLayout holding a back button, product text views,
 * a product image and two background views. The inflate overloads inflate without attaching, add
 * the root to the parent only on request, and pass it to bind. bind looks up each child in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. rootLayout is not
 * looked up: it is the root itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioImageView;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.zipscene.mobile.sns.R;

public final class PdpHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView productBackButton;

  public final DrabeLioTextView productCalories;

  public final DrabeLioTextView productCost;

  public final DrabeLioTextView productDescription;

  public final DrabeLioImageView productImage;

  public final View productImageBackground;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  public final ConstraintLayout rootLayout;

  public final DrabeLioTextView productName;

  public final View toolbarBackground;

  /**
   * Called only from bind once all eight lookups have succeeded. Parameter order must match that
   * call, since neighbouring DrabeLioTextView parameters could be swapped without a compile error.
   */
  private PdpHeaderBinding(ConstraintLayout rootView,
      ImageView productBackButton, DrabeLioTextView productCalories,
      DrabeLioTextView productCost, DrabeLioTextView productDescription,
      DrabeLioImageView productImage, View productImageBackground,
      ConstraintLayout rootLayout, DrabeLioTextView productName,
      View toolbarBackground) {
    this.rootView = rootView;
    this.productBackButton = productBackButton;
    this.productCalories = productCalories;
    this.productCost = productCost;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productImageBackground = productImageBackground;
    this.rootLayout = rootLayout;
    this.productName = productName;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdpHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PdpHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pdp_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the ID being looked up, so the throw after the labelled block names whichever view
   * was missing. For example, if only productName is absent, the first six lookups pass and the
   * message names productName.
   */
  public static PdpHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.productBackButton;
      ImageView productBackButton = ViewBindings.findChildViewById(rootView, id);
      if (productBackButton == null) {
        break missingId;
      }

      id = R.id.productCalories;
      DrabeLioTextView productCalories = ViewBindings.findChildViewById(rootView, id);
      if (productCalories == null) {
        break missingId;
      }

      id = R.id.productCost;
      DrabeLioTextView productCost = ViewBindings.findChildViewById(rootView, id);
      if (productCost == null) {
        break missingId;
      }

      id = R.id.productDescription;
      DrabeLioTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productImage;
      DrabeLioImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageBackground;
      // Plain View type, so any view class under this ID is accepted.
      View productImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (productImageBackground == null) {
        break missingId;
      }

      // Cast of the root itself. A root that is not a ConstraintLayout throws ClassCastException
      // here, after six lookups have succeeded and before productName and toolbarBackground are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.productName;
      DrabeLioTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // rootView is cast twice, once for the private root and once as rootLayout; both refer to
      // the same view.
      return new PdpHeaderBinding((ConstraintLayout) rootView, productBackButton, productCalories,
          productCost, productDescription, productImage, productImageBackground, rootLayout,
          productName, toolbarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
