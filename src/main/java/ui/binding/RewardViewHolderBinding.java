/*
 * Binds a reward card whose CardView root holds redeem and un-apply buttons, a description, an
 * image and a name. inflate creates the card, optionally attaches it, and passes it to bind. bind
 * looks up the five children in order and throws a NullPointerException naming the first missing
 * one. The root serves both as getRoot's result and as the rewardCard field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

public final class RewardViewHolderBinding implements androidx.viewbinding.ViewBinding {
   private final CardView rootView;
   public final DrabeLioButton redeemBtn;
   /**
    * The same object as rootView: bind takes the root view for both.
    */
   public final CardView rewardCard;
   public final TextView rewardDescription;
   public final ImageView rewardImage;
   public final TextView rewardName;
   public final DrabeLioButton unApplyBtn;

   private RewardViewHolderBinding(CardView rootView, DrabeLioButton redeemBtn, CardView rewardCard, TextView rewardDescription, ImageView rewardImage, TextView rewardName, DrabeLioButton unApplyBtn) {
      this.rootView = rootView;
      this.redeemBtn = redeemBtn;
      this.rewardCard = rewardCard;
      this.rewardDescription = rewardDescription;
      this.rewardImage = rewardImage;
      this.rewardName = rewardName;
      this.unApplyBtn = unApplyBtn;
   }

   public static RewardViewHolderBinding bind(View view) {
      int id = R.id.redeemBtn;
      // redeemBtn is looked up first. If it is missing, bind throws the missing-view exception
      // without ever casting the root.
      DrabeLioButton redeemBtn = (DrabeLioButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.redeemBtn);
      if (redeemBtn != null) {
         // Taken from the root rather than looked up: findChildViewById searches only below the
         // root, so it could never return the root itself. A root that is not a CardView fails
         // here with ClassCastException, once redeemBtn has been found.
         CardView rewardCard = (CardView)view;
         id = R.id.rewardDescription;
         TextView rewardDescription = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rewardDescription);
         if (rewardDescription != null) {
            id = R.id.rewardImage;
            ImageView rewardImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rewardImage);
            if (rewardImage != null) {
               id = R.id.rewardName;
               TextView rewardName = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rewardName);
               if (rewardName != null) {
                  id = R.id.unApplyBtn;
                  DrabeLioButton unApplyBtn = (DrabeLioButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.unApplyBtn);
                  if (unApplyBtn != null) {
                     // rewardCard fills both the root and rewardCard parameters.
                     return new RewardViewHolderBinding(rewardCard, redeemBtn, rewardCard, rewardDescription, rewardImage, rewardName, unApplyBtn);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static RewardViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false gives the card layout params from parent without attaching it; attachment
      // happens below when requested.
      View view = inflater.inflate(R.layout.basket_loyalty_reward_view_holder, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must be non-null, because addView is called on it
         // directly.
         parent.addView(view);
      }

      return bind(view);
   }

   public CardView getRoot() {
      return this.rootView;
   }
}
