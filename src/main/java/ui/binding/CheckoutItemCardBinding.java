/*
 * Wraps an inflated checkout card layout and exposes its check box and two text views as typed
 * fields. inflate builds the tree from checkout_item_card_layout, optionally adds it to a parent,
 * then hands it to bind. bind resolves each child by id and casts the root to CardView. It either
 * returns a fully populated binding or throws naming the first child it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

public final class CheckoutItemCardBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to CardView, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cardNameRadioButton;

  @NonNull
  public final AppCompatTextView cardNameTextView;

  @NonNull
  public final AppCompatTextView creditCardDeduction;

  private CheckoutItemCardBinding(@NonNull CardView rootView,
      @NonNull CheckBox cardNameRadioButton, @NonNull AppCompatTextView cardNameTextView,
      @NonNull AppCompatTextView creditCardDeduction) {
    this.rootView = rootView;
    this.cardNameRadioButton = cardNameRadioButton;
    this.cardNameTextView = cardNameTextView;
    this.creditCardDeduction = creditCardDeduction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters and the
    // branch below does the adding; parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.checkout_item_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardNameRadioButton;
      // findChildViewById searches beneath rootView, so a root that is not a ViewGroup finds
      // nothing and fails at this first check.
      CheckBox cardNameRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cardNameRadioButton == null) {
        break missingId;
      }

      id = R.id.cardNameTextView;
      AppCompatTextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.creditCardDeduction;
      AppCompatTextView creditCardDeduction = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDeduction == null) {
        break missingId;
      }

      return new CheckoutItemCardBinding((CardView) rootView, cardNameRadioButton, cardNameTextView,
          creditCardDeduction);
    }
    // id still holds the last looked-up id, so the message names exactly the missing child; for
    // example, if only creditCardDeduction is absent, the first two lookups pass and the error
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
