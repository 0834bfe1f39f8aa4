/*
 * Binds a header made of a call-to-action button, a header text and a message, inflated straight
 * into a caller's ViewGroup. inflate adds the layout's content to parent and then binds parent. As
 * a result, getRoot returns that parent, and the children are found among its descendants.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zipscene.mobile.sns.R;

public final class PickupOrderHeaderBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Holds the view bind received; when built through inflate, that view is the caller's parent.
    */
   private final View rootView;
   public final AppCompatButton ctaButton;
   public final TextView header;
   public final TextView message;

   private PickupOrderHeaderBinding(View rootView, AppCompatButton ctaButton, TextView header, TextView message) {
      this.rootView = rootView;
      this.ctaButton = ctaButton;
      this.header = header;
      this.message = message;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static PickupOrderHeaderBinding bind(View view) {
      int id = R.id.ctaButton;
      AppCompatButton ctaButton = (AppCompatButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ctaButton);
      if (ctaButton != null) {
         id = R.id.header;
         TextView header = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header);
         if (header != null) {
            id = R.id.message;
            TextView message = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.message);
            if (message != null) {
               return new PickupOrderHeaderBinding(view, ctaButton, header, message);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * A null parent is rejected with a NullPointerException carrying the message "parent" before
    * anything is inflated.
    */
   public static PickupOrderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent != null) {
         // With a non-null parent, this overload attaches the inflated content to it, so the views
         // become part of parent's hierarchy here.
         inflater.inflate(R.layout.view_pickup_order_header, parent);
         // Because bind searches all of parent's children in order, an earlier child of parent
         // with the same ID would be matched ahead of the new one.
         return bind(parent);
      } else {
         throw new NullPointerException("parent");
      }
   }
}
