/*
 * Binds the gift card variant of a checkout item: the same check box and name text as the plain
 * card, plus an ending-in text view and a deduction text view. inflate builds the tree from
 * checkout_item_gift_card_layout, optionally attaches it, and passes it to bind. bind resolves the
 * four children in a fixed order and wraps them with the root cast to CardView, or throws naming
 * the first absent id.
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

public final class CheckoutItemGiftCardBinding implements ViewBinding {
  /**
   * Same object getRoot returns; callers attach or remove this view, not the child fields below.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cardNameRadioButton;

  @NonNull
  public final AppCompatTextView cardNameTextView;

  @NonNull
  public final AppCompatTextView endingInTextView;

  @NonNull
  public final AppCompatTextView giftCardDeduction;

  private CheckoutItemGiftCardBinding(@NonNull CardView rootView,
      @NonNull CheckBox cardNameRadioButton, @NonNull AppCompatTextView cardNameTextView,
      @NonNull AppCompatTextView endingInTextView, @NonNull AppCompatTextView giftCardDeduction) {
    this.rootView = rootView;
    this.cardNameRadioButton = cardNameRadioButton;
    this.cardNameTextView = cardNameTextView;
    this.endingInTextView = endingInTextView;
    this.giftCardDeduction = giftCardDeduction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only and attachment is done separately below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_item_gift_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemGiftCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardNameRadioButton;
      CheckBox cardNameRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cardNameRadioButton == null) {
        break missingId;
      }

      id = R.id.cardNameTextView;
      AppCompatTextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.endingInTextView;
      AppCompatTextView endingInTextView = ViewBindings.findChildViewById(rootView, id);
      if (endingInTextView == null) {
        break missingId;
      }

      id = R.id.giftCardDeduction;
      AppCompatTextView giftCardDeduction = ViewBindings.findChildViewById(rootView, id);
      if (giftCardDeduction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all four
      // children were found.
      return new CheckoutItemGiftCardBinding((CardView) rootView, cardNameRadioButton,
          cardNameTextView, endingInTextView, giftCardDeduction);
    }
    // Example: with cardNameRadioButton and cardNameTextView present but endingInTextView absent,
    // id is R.id.endingInTextView at the break and giftCardDeduction is never checked.
    // getResourceName turns that int into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
