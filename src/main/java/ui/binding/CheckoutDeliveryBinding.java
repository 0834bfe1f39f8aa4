/*
 * Gives typed access to the controls of a checkout form under a LinearLayout root. Carhop and
 * curbside each have a checkbox, card container and label, and in-store has a checkbox and
 * container. There are also address, location, timing text, switch-to-delivery, update and
 * continue controls. bind resolves all seventeen children in one fixed order and returns a binding
 * only when every one exists; otherwise it throws a NullPointerException naming the first missing
 * ID. The fields are public and final, so callers read them directly after bind to set text,
 * listeners or checked state.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

public final class CheckoutDeliveryBinding implements androidx.viewbinding.ViewBinding {
   private final LinearLayout rootView;
   /**
    * Bound from the layout ID continueCTA. Several fields here carry names that differ from their
    * IDs, so trace a field back to the layout by the ID used for it in bind.
    */
   public final AppCompatButton continueButton;
   /**
    * Bound from deliveryAddressBtn. The cast in bind requires this exact underlined view type or a
    * subclass; a plain TextView in the layout would fail with ClassCastException, not with the
    * missing-view exception.
    */
   public final ToolkitUnderlinedTextView deliveryAddressButton;
   public final TextView deliveryType;
   public final CheckBox carhopCheckbox;
   /**
    * The constructor parameter is carhopContainer, but the field keeps the layout ID's name,
    * handoffSelectionCarhopContainer.
    */
   public final CardView handoffSelectionCarhopContainer;
   /**
    * Bound from handoffSelectionCarhop_text.
    */
   public final TextView carhopText;
   public final CheckBox curbsideCheckbox;
   /**
    * Named after its ID, handoffSelectionCurbsideContainer, while the constructor parameter is
    * curbsideContainer.
    */
   public final CardView handoffSelectionCurbsideContainer;
   public final TextView curbsideText;
   public final CheckBox inStoreCheckbox;
   /**
    * Bound from handoffSelectionInStoreContainer. Unlike carhop and curbside, the in-store option
    * has no label view in this binding.
    */
   public final CardView inStoreContainer;
   public final ImageView locationButton;
   /**
    * Bound from order_timing_asap_text.
    */
   public final TextView asapText;
   /**
    * Bound from switchToDeliveryCTA; it is the same underlined view type as deliveryAddressButton.
    */
   public final ToolkitUnderlinedTextView switchToDeliveryButton;
   public final AppCompatTextView switchToDeliveryLabel;
   /**
    * Declared as TextView, so any TextView subclass placed at this ID satisfies the cast.
    */
   public final TextView updateButton;
   /**
    * LinearLayoutCompat extends ViewGroup, not LinearLayout, so the layout must use
    * LinearLayoutCompat or a subclass of it at this ID.
    */
   public final LinearLayoutCompat updateButtonLayout;

   /**
    * Only bind calls this private constructor, and only after every lookup returned non-null. It
    * stores each argument unchanged.
    */
   private CheckoutDeliveryBinding(LinearLayout rootView, AppCompatButton continueButton, ToolkitUnderlinedTextView deliveryAddressButton, TextView deliveryType, CheckBox carhopCheckbox, CardView carhopContainer, TextView carhopText, CheckBox curbsideCheckbox, CardView curbsideContainer, TextView curbsideText, CheckBox inStoreCheckbox, CardView inStoreContainer, ImageView locationButton, TextView asapText, ToolkitUnderlinedTextView switchToDeliveryButton, AppCompatTextView switchToDeliveryLabel, TextView updateButton, LinearLayoutCompat updateButtonLayout) {
      this.rootView = rootView;
      this.continueButton = continueButton;
      this.deliveryAddressButton = deliveryAddressButton;
      this.deliveryType = deliveryType;
      this.carhopCheckbox = carhopCheckbox;
      this.handoffSelectionCarhopContainer = carhopContainer;
      this.carhopText = carhopText;
      this.curbsideCheckbox = curbsideCheckbox;
      this.handoffSelectionCurbsideContainer = curbsideContainer;
      this.curbsideText = curbsideText;
      this.inStoreCheckbox = inStoreCheckbox;
      this.inStoreContainer = inStoreContainer;
      this.locationButton = locationButton;
      this.asapText = asapText;
      this.switchToDeliveryButton = switchToDeliveryButton;
      this.switchToDeliveryLabel = switchToDeliveryLabel;
      this.updateButton = updateButton;
      this.updateButtonLayout = updateButtonLayout;
   }

   /**
    * Looks up the IDs in the same order as the fields are declared. Each check is nested inside
    * the previous one, so one miss skips every later lookup. For example, with continueCTA through
    * handoffSelectionCarhopContainer present but handoffSelectionCarhop_text absent, id holds
    * handoffSelectionCarhop_text when the nesting exits. The remaining eleven lookups never run,
    * and only that ID is reported.
    */
   public static CheckoutDeliveryBinding bind(View view) {
      int id = R.id.continueCTA;
      // findChildViewById searches only the descendants of view and returns null rather than
      // throwing when no child has the ID.
      AppCompatButton continueButton = (AppCompatButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.continueCTA);
      if (continueButton != null) {
         id = R.id.deliveryAddressBtn;
         ToolkitUnderlinedTextView deliveryAddressButton = (ToolkitUnderlinedTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.deliveryAddressBtn);
         if (deliveryAddressButton != null) {
            id = R.id.deliveryType;
            TextView deliveryType = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.deliveryType);
            if (deliveryType != null) {
               id = R.id.handoffSelectionCarhopCheckbox;
               CheckBox carhopCheckbox = (CheckBox)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.handoffSelectionCarhopCheckbox);
               if (carhopCheckbox != null) {
                  id = R.id.handoffSelectionCarhopContainer;
                  CardView carhopContainer = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.handoffSelectionCarhopContainer);
                  if (carhopContainer != null) {
                     id = R.id.handoffSelectionCarhop_text;
                     TextView carhopText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.handoffSelectionCarhop_text);
                     if (carhopText != null) {
                        id = R.id.handoffSelectionCurbsideCheckbox;
                        CheckBox curbsideCheckbox = (CheckBox)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.handoffSelectionCurbsideCheckbox);
                        if (curbsideCheckbox != null) {
                           id = R.id.handoffSelectionCurbsideContainer;
                           CardView curbsideContainer = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.handoffSelectionCurbsideContainer);
                           if (curbsideContainer != null) {
                              id = R.id.handoffSelectionCurbside_text;
                              TextView curbsideText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.handoffSelectionCurbside_text);
                              if (curbsideText != null) {
                                 id = R.id.handoffSelectionInStoreCheckbox;
                                 CheckBox inStoreCheckbox = (CheckBox)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.handoffSelectionInStoreCheckbox);
                                 if (inStoreCheckbox != null) {
                                    id = R.id.handoffSelectionInStoreContainer;
                                    CardView inStoreContainer = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.handoffSelectionInStoreContainer);
                                    if (inStoreContainer != null) {
                                       id = R.id.locationBtn;
                                       ImageView locationButton = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.locationBtn);
                                       if (locationButton != null) {
                                          id = R.id.order_timing_asap_text;
                                          TextView asapText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.order_timing_asap_text);
                                          if (asapText != null) {
                                             id = R.id.switchToDeliveryCTA;
                                             ToolkitUnderlinedTextView switchToDeliveryButton = (ToolkitUnderlinedTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.switchToDeliveryCTA);
                                             if (switchToDeliveryButton != null) {
                                                id = R.id.switchToDeliveryLabel;
                                                AppCompatTextView switchToDeliveryLabel = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.switchToDeliveryLabel);
                                                if (switchToDeliveryLabel != null) {
                                                   id = R.id.updateButton;
                                                   TextView updateButton = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.updateButton);
                                                   if (updateButton != null) {
                                                      id = R.id.updateButtonLayout;
                                                      LinearLayoutCompat updateButtonLayout = (LinearLayoutCompat)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.updateButtonLayout);
                                                      if (updateButtonLayout != null) {
                                                         // The root cast comes last, so a root that is not a
                                                         // LinearLayout fails here with ClassCastException,
                                                         // and only after all seventeen children were found.
                                                         return new CheckoutDeliveryBinding((LinearLayout)view, continueButton, deliveryAddressButton, deliveryType, carhopCheckbox, carhopContainer, carhopText, curbsideCheckbox, curbsideContainer, curbsideText, inStoreCheckbox, inStoreContainer, locationButton, asapText, switchToDeliveryButton, switchToDeliveryLabel, updateButton, updateButtonLayout);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached for any null lookup. getResourceName can itself throw Resources.NotFoundException
      // if id is not in the view's resources.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Implements ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
    * cast.
    */
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
