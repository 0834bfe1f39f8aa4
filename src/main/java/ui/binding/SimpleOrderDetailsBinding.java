/*
 * Binds an order-details block under a ConstraintLayout root: underlined address and time
 * controls, a time prefix, a delivery type label, a location icon and two guidelines. inflate
 * builds the view, attaches it to the parent when asked, and calls bind. bind resolves the seven
 * children in a fixed order, and casts the root only once all are present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

public final class SimpleOrderDetailsBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;
   /**
    * Bound from the layout ID addressLine1Text.
    */
   public final ToolkitUnderlinedTextView addressLine1;
   /**
    * Bound from deliveryTimeBtn. Both underlined fields require that exact underlined view type,
    * or a subclass of it, at their IDs.
    */
   public final ToolkitUnderlinedTextView deliveryTimeButton;
   public final TextView deliveryTimePrefix;
   /**
    * Declared as AppCompatTextView, so a plain TextView at deliveryType would fail the cast in
    * bind.
    */
   public final AppCompatTextView deliveryType;
   /**
    * Guidelines are looked up like any other child, so each must carry its ID and sit below the
    * root, or bind throws.
    */
   public final Guideline guidelineEnd;
   public final Guideline guidelineStart;
   public final ImageView locationIcon;

   private SimpleOrderDetailsBinding(ConstraintLayout rootView, ToolkitUnderlinedTextView addressLine1, ToolkitUnderlinedTextView deliveryTimeButton, TextView deliveryTimePrefix, AppCompatTextView deliveryType, Guideline guidelineEnd, Guideline guidelineStart, ImageView locationIcon) {
      this.rootView = rootView;
      this.addressLine1 = addressLine1;
      this.deliveryTimeButton = deliveryTimeButton;
      this.deliveryTimePrefix = deliveryTimePrefix;
      this.deliveryType = deliveryType;
      this.guidelineEnd = guidelineEnd;
      this.guidelineStart = guidelineStart;
      this.locationIcon = locationIcon;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Lookups run in this order: addressLine1Text, deliveryTimeBtn, deliveryTimePrefix,
    * deliveryType, guidelineEnd, guidelineStart, locationIcon. If both guidelineEnd and
    * locationIcon are missing, id holds guidelineEnd when the nesting exits, so only that ID
    * appears in the message. Once it is fixed, the next bind reports locationIcon.
    */
   public static SimpleOrderDetailsBinding bind(View view) {
      int id = R.id.addressLine1Text;
      ToolkitUnderlinedTextView addressLine1 = (ToolkitUnderlinedTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.addressLine1Text);
      if (addressLine1 != null) {
         id = R.id.deliveryTimeBtn;
         ToolkitUnderlinedTextView deliveryTimeButton = (ToolkitUnderlinedTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.deliveryTimeBtn);
         if (deliveryTimeButton != null) {
            id = R.id.deliveryTimePrefix;
            TextView deliveryTimePrefix = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.deliveryTimePrefix);
            if (deliveryTimePrefix != null) {
               id = R.id.deliveryType;
               AppCompatTextView deliveryType = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.deliveryType);
               if (deliveryType != null) {
                  id = R.id.guidelineEnd;
                  Guideline guidelineEnd = (Guideline)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guidelineEnd);
                  if (guidelineEnd != null) {
                     id = R.id.guidelineStart;
                     Guideline guidelineStart = (Guideline)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guidelineStart);
                     if (guidelineStart != null) {
                        id = R.id.locationIcon;
                        ImageView locationIcon = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.locationIcon);
                        if (locationIcon != null) {
                           // Casting the root last means a non-ConstraintLayout root fails with
                           // ClassCastException only after all seven children are found.
                           return new SimpleOrderDetailsBinding((ConstraintLayout)view, addressLine1, deliveryTimeButton, deliveryTimePrefix, deliveryType, guidelineEnd, guidelineStart, locationIcon);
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

   public static SimpleOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent is passed only so the inflated root gets its layout params; with false it is not
      // attached here.
      View view = inflater.inflate(R.layout.view_simple_order_details, parent, false);
      if (attachToParent) {
         // attachToParent true requires a non-null parent, since addView is called on it.
         parent.addView(view);
      }

      return bind(view);
   }
}
