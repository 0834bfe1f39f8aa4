/*
 * Binds a gift card list row whose FrameLayout root holds an icon, a name text and a remove icon.
 * inflate creates the row, attaches it to the parent when asked, and hands it to bind. bind looks
 * up the three children in order and throws a NullPointerException naming the first missing ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zipscene.mobile.sns.R;

public final class GiftCardItemBinding implements androidx.viewbinding.ViewBinding {
   private final FrameLayout rootView;
   public final ImageView giftCardIcon;
   public final TextView giftCardName;
   /**
    * Looked up by removeGiftCard, not by an ID named removeButton.
    */
   public final ImageView removeButton;

   private GiftCardItemBinding(FrameLayout rootView, ImageView giftCardIcon, TextView giftCardName, ImageView removeButton) {
      this.rootView = rootView;
      this.giftCardIcon = giftCardIcon;
      this.giftCardName = giftCardName;
      this.removeButton = removeButton;
   }

   /**
    * id is updated before each lookup. If giftCardIcon and giftCardName exist but removeGiftCard
    * does not, id holds removeGiftCard when the nesting exits, and the message names it.
    */
   public static GiftCardItemBinding bind(View view) {
      int id = R.id.giftCardIcon;
      ImageView giftCardIcon = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.giftCardIcon);
      if (giftCardIcon != null) {
         id = R.id.giftCardName;
         TextView giftCardName = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.giftCardName);
         if (giftCardName != null) {
            id = R.id.removeGiftCard;
            ImageView removeButton = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.removeGiftCard);
            if (removeButton != null) {
               // The FrameLayout cast runs only after all three children are found, so a wrong
               // root type surfaces as ClassCastException, not as a missing-view error.
               return new GiftCardItemBinding((FrameLayout)view, giftCardIcon, giftCardName, removeButton);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static GiftCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with false lets the row pick up layout params from parent without attaching it.
      // The attachment is done separately below.
      View view = inflater.inflate(R.layout.item_gift_card, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true, since addView is called on it.
         parent.addView(view);
      }

      return bind(view);
   }

   public FrameLayout getRoot() {
      return this.rootView;
   }
}
