/*
 * Binds a card list row whose FrameLayout root holds a card type icon, a name label and a remove
 * icon. inflate creates the row, optionally adds it to the parent, and passes it to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first one that
 * is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zipscene.mobile.sns.R;

public final class CreditCardItemBinding implements androidx.viewbinding.ViewBinding {
   private final FrameLayout rootView;
   public final ImageView creditCardTypeIcon;
   public final AppCompatTextView nameText;
   public final ImageView removeButton;

   private CreditCardItemBinding(FrameLayout rootView, ImageView creditCardTypeIcon, AppCompatTextView nameText, ImageView removeButton) {
      this.rootView = rootView;
      this.creditCardTypeIcon = creditCardTypeIcon;
      this.nameText = nameText;
      this.removeButton = removeButton;
   }

   public static CreditCardItemBinding bind(View view) {
      int id = R.id.creditCardTypeIcon;
      ImageView creditCardTypeIcon = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.creditCardTypeIcon);
      if (creditCardTypeIcon != null) {
         id = R.id.nameCard;
         // The layout ID is nameCard, while the field is nameText.
         AppCompatTextView nameText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nameCard);
         if (nameText != null) {
            id = R.id.removeCreditCard;
            // Looked up by removeCreditCard.
            ImageView removeButton = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.removeCreditCard);
            if (removeButton != null) {
               // The root is cast to FrameLayout only here, so a different root type fails with
               // ClassCastException only after all three children were found.
               return new CreditCardItemBinding((FrameLayout)view, creditCardTypeIcon, nameText, removeButton);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CreditCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false still gives the row layout params from parent without attaching it;
      // attachment happens below when requested.
      View view = inflater.inflate(R.layout.item_credit_card, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must be non-null, because addView is called on it
         // directly.
         parent.addView(view);
      }

      return bind(view);
   }

   public FrameLayout getRoot() {
      return this.rootView;
   }
}
