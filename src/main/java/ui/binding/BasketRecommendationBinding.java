/*
 * Wraps one basket recommendation card and keeps typed references to its add button, product image
 * and product name, so callers avoid repeated view lookups. inflate builds the view tree and
 * passes it to bind. bind finds each required child and either returns a binding or throws, naming
 * the first child it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BasketRecommendationBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final DrabeLioButton buttonAdd;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  private BasketRecommendationBinding(@NonNull CardView rootCard, @NonNull DrabeLioButton buttonAdd,
      @NonNull ImageView productImage, @NonNull TextView productName) {
    this.rootCard = rootCard;
    this.buttonAdd = buttonAdd;
    this.productImage = productImage;
    this.productName = productName;
  }

  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static BasketRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_basket_recommendation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketRecommendationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Any break leaves this block with id still set to the failed lookup. It skips the return and
    // reaches the throw below.
    missingId: {
      id = R.id.buttonAdd;
      DrabeLioButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // layout root is not a CardView.
      return new BasketRecommendationBinding((CardView) rootView, buttonAdd, productImage,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
