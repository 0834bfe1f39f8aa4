/*
 * Binds the card that offers adding a payment method: a title, a subtitle and a plus image inside
 * a CardView root. inflate creates the card unattached, optionally attaches it and passes it to
 * bind. bind resolves the three views in a fixed order and throws a NullPointerException on the
 * first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

public final class NewPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addPaymentMethodSubtitle;

  @NonNull
  public final TextView addPaymentMethodTitle;

  @NonNull
  public final ImageView plusImage;

  private NewPaymentMethodItemBinding(@NonNull CardView rootView,
      @NonNull TextView addPaymentMethodSubtitle, @NonNull TextView addPaymentMethodTitle,
      @NonNull ImageView plusImage) {
    this.rootView = rootView;
    this.addPaymentMethodSubtitle = addPaymentMethodSubtitle;
    this.addPaymentMethodTitle = addPaymentMethodTitle;
    this.plusImage = plusImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the card itself the result, so bind searches the card and not the
    // parent.
    View root = inflater.inflate(R.layout.item_new_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPaymentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The subtitle is checked before the title. The order only decides which id is named when
      // several are missing.
      id = R.id.addPaymentMethodSubtitle;
      TextView addPaymentMethodSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodSubtitle == null) {
        break missingId;
      }

      id = R.id.addPaymentMethodTitle;
      TextView addPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a CardView.
      return new NewPaymentMethodItemBinding((CardView) rootView, addPaymentMethodSubtitle,
          addPaymentMethodTitle, plusImage);
    }
    // This is reachable only through a break, so id here belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
