/*
 * Holds typed references to the five children of a LinearLayout that shows a card's number,
 * balance, PIN and a PIN state image, so callers skip repeated findViewById calls. The static bind
 * method looks up each child below the given view in a fixed order. If all five exist, it builds
 * the binding around that view. Otherwise it throws, naming the first ID it could not find.
 * getRoot then returns the same view that was passed to bind.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipscene.mobile.sns.R;

public final class CardPinDetailsBinding implements androidx.viewbinding.ViewBinding {
   /**
    * The view passed to bind, cast to LinearLayout only after every child lookup succeeded.
    */
   private final LinearLayout rootView;
   public final LinearLayout containerPinCode;
   public final ImageView imagePinState;
   public final TextView textCardBalance;
   public final TextView textCardNumber;
   public final TextView textCardPin;

   private CardPinDetailsBinding(LinearLayout rootView, LinearLayout containerPinCode, ImageView imagePinState, TextView textCardBalance, TextView textCardNumber, TextView textCardPin) {
      this.rootView = rootView;
      this.containerPinCode = containerPinCode;
      this.imagePinState = imagePinState;
      this.textCardBalance = textCardBalance;
      this.textCardNumber = textCardNumber;
      this.textCardPin = textCardPin;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Each step sets id before its lookup, so when a lookup returns null the nesting exits with id
    * still holding that view's ID. For example, if containerPinCode is found but imagePinState is
    * not, id is imagePinState and the message names it. findChildViewById searches only below
    * view, not view itself, and returns null rather than throwing when nothing matches.
    */
   public static CardPinDetailsBinding bind(View view) {
      int id = R.id.containerPinCode;
      LinearLayout containerPinCode = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.containerPinCode);
      if (containerPinCode != null) {
         id = R.id.imagePinState;
         ImageView imagePinState = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imagePinState);
         if (imagePinState != null) {
            id = R.id.textCardBalance;
            TextView textCardBalance = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textCardBalance);
            if (textCardBalance != null) {
               id = R.id.textCardNumber;
               TextView textCardNumber = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textCardNumber);
               if (textCardNumber != null) {
                  id = R.id.textCardPin;
                  TextView textCardPin = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textCardPin);
                  if (textCardPin != null) {
                     return new CardPinDetailsBinding((LinearLayout)view, containerPinCode, imagePinState, textCardBalance, textCardNumber, textCardPin);
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its package:type/entry name for the message. If
      // the ID is unknown to the view's resources, it throws Resources.NotFoundException instead.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
