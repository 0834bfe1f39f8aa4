/*
 * Binds a header made of a call-to-action button, a header text and a message, placed directly
 * into a caller's ViewGroup. inflate inflates the layout into parent and then binds parent itself.
 * The binding's root is therefore the parent, not a view of its own, and the three children are
 * found among parent's children.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zipscene.mobile.sns.R;

public final class CurbsideOrderHeaderBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Typed as plain View because it holds whatever view bind received; inflate passes the parent
    * here.
    */
   private final View rootView;
   public final AppCompatButton ctaButton;
   public final TextView header;
   public final TextView message;

   private CurbsideOrderHeaderBinding(View rootView, AppCompatButton ctaButton, TextView header, TextView message) {
      this.rootView = rootView;
      this.ctaButton = ctaButton;
      this.header = header;
      this.message = message;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static CurbsideOrderHeaderBinding bind(View view) {
      int id = R.id.ctaButton;
      AppCompatButton ctaButton = (AppCompatButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ctaButton);
      if (ctaButton != null) {
         id = R.id.header;
         TextView header = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header);
         if (header != null) {
            id = R.id.message;
            TextView message = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.message);
            if (message != null) {
               return new CurbsideOrderHeaderBinding(view, ctaButton, header, message);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * parent is required: a null parent throws a NullPointerException with the message "parent"
    * before any inflation runs.
    */
   public static CurbsideOrderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent != null) {
         // The two-argument inflate attaches the inflated content to parent, so no separate
         // addView is needed.
         inflater.inflate(R.layout.view_curbside_order_header, parent);
         // bind searches every child of parent in order. If parent already held an earlier child
         // with one of these IDs, that child would be returned instead.
         return bind(parent);
      } else {
         throw new NullPointerException("parent");
      }
   }
}
