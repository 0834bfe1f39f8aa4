/*
 * Binds the featured product card. inflate builds the card layout unattached, adds it to the
 * parent if asked, then hands it to bind. bind looks up the label, image and title and wraps them
 * with the root. Each required view is checked in turn, and a NullPointerException names the first
 * id that cannot be found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

public final class FeaturedProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView featuredLabel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productTitle;

  private FeaturedProductItemBinding(@NonNull CardView rootView, @NonNull TextView featuredLabel,
      @NonNull CardView cardView, @NonNull AppCompatImageView productImage,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.featuredLabel = featuredLabel;
    this.cardView = cardView;
    this.productImage = productImage;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself rather than the parent. When
    // attachToParent is true the card is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_featured_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so leaving this block leaves id pointing at the
    // missing view for the message below.
    missingId: {
      id = R.id.featuredLabel;
      TextView featuredLabel = ViewBindings.findChildViewById(rootView, id);
      if (featuredLabel == null) {
        break missingId;
      }

      // The cardView field is the root itself. The cast fails with a ClassCastException if the
      // layout's top element is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.productImageView;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      return new FeaturedProductItemBinding((CardView) rootView, featuredLabel, cardView,
          productImage, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
