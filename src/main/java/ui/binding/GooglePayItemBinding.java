/*
 * Binds a checkout item layout made of a button and an included card, either after inflating it or
 * from a view that is already inflated. inflate always ends in bind, which finds the button and
 * the included card by id and wraps the card in its own CheckoutItemCardBinding, so the card's
 * children are reached through textLayout. A missing required child ends in a NullPointerException
 * that names its id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GooglePayItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RelativeLayout googleButton;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final CheckoutItemCardBinding textLayout;

    private GooglePayItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull RelativeLayout googleButton,
            @NonNull LinearLayoutCompat rootLayout, @NonNull CheckoutItemCardBinding textLayout) {
        this.rootView = rootView;
        this.googleButton = googleButton;
        this.rootLayout = rootLayout;
        this.textLayout = textLayout;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static GooglePayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens separately below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_checkout_google_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GooglePayItemBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.googleButton;
            RelativeLayout googleButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            // No lookup is needed: rootLayout is the root itself, so it and getRoot return the
            // same object, and the cast throws ClassCastException if the root is another type.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

            id = R.id.textLayout;
            View textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates from here rather than through the
            // labeled block.
            CheckoutItemCardBinding binding_textLayout = CheckoutItemCardBinding.bind(textLayout);

            return new GooglePayItemBinding((LinearLayoutCompat) rootView, googleButton,
                    rootLayout, binding_textLayout);
        }
        // id still holds whichever lookup broke out, e.g. the included card's id when the button
        // was found but the card was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
