/*
 * Wraps a checkout item layout. inflate() builds it, and bind() finds a nested card, a button
 * container and a check image by ID, binding the nested card through CheckoutItemCardBinding.bind.
 * The root LinearLayoutCompat is stored twice: as rootView for getRoot() and as the public
 * container field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zipscene.mobile.sns.R;

/**
 * Generated binding class for the layout item_checkout_venmo.xml
 */
public final class VenmoCheckoutBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Holds a binding for an included layout rather than a view; callers reach the card's views
     * through it.
     */
    public final CheckoutItemCardBinding textLayout;

    public final LinearLayoutCompat venmoButton;

    public final ImageView venmoCheck;

    public final LinearLayoutCompat container;

    private VenmoCheckoutBinding(LinearLayoutCompat rootView,
                                 CheckoutItemCardBinding textLayout,
                                 LinearLayoutCompat venmoButton,
                                 ImageView venmoCheck,
                                 LinearLayoutCompat container) {
        this.rootView = rootView;
        this.textLayout = textLayout;
        this.venmoButton = venmoButton;
        this.venmoCheck = venmoCheck;
        this.container = container;
    }


    public static VenmoCheckoutBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkout_venmo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VenmoCheckoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.textLayout;
            // Looked up as a plain View because it is handed to CheckoutItemCardBinding.bind
            // rather than stored directly.
            View textLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
            // The nested binding is created as soon as its root is found, before venmoButton and
            // venmoCheck are looked up.
            CheckoutItemCardBinding binding_textLayout
                    = CheckoutItemCardBinding.bind(textLayout);

            id = R.id.venmoButton;
            LinearLayoutCompat venmoButton = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (venmoButton == null) {
                break missingId;
            }

            id = R.id.venmoCheck;
            ImageView venmoCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (venmoCheck == null) {
                break missingId;
            }

            // the root view is also exposed as the container
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            // Reached only when all three lookups succeed. The casts of rootView throw
            // ClassCastException if the root is not a LinearLayoutCompat.
            return new VenmoCheckoutBinding((LinearLayoutCompat) rootView, binding_textLayout, venmoButton,
                    venmoCheck, container);
        }
        // id still holds the ID of the failed lookup, which is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayoutCompat getRoot() {
        // Returns the same object as the container field.
        return rootView;
    }
}
