/*
 * Binds the fragment_product_detail layout, a ConstraintLayout whose one required child is a
 * RecyclerView. Only the three-argument inflate is offered, so callers always supply the parent
 * and the attach flag. With a single lookup, bind checks it directly and throws a
 * NullPointerException naming the ID if it is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

public final class ProductDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView pdpRecyclerView;

  private ProductDetailBinding(ConstraintLayout rootView,
      RecyclerView pdpRecyclerView) {
    this.rootView = rootView;
    this.pdpRecyclerView = pdpRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProductDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductDetailBinding bind(View rootView) {
    int id = R.id.pdpRecyclerView;
    RecyclerView pdpRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // A missing RecyclerView is reported by name, using the ID's resource name, before any cast of
    // the root is tried.
    if (pdpRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ProductDetailBinding((ConstraintLayout) rootView, pdpRecyclerView);
  }
}
