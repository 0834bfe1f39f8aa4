/*
 * Binds a checkout item layout whose button is itself a LinearLayoutCompat, placed beside an
 * included card that gets its own CheckoutItemCardBinding. inflate passes the new root to bind,
 * which looks up the button and then the card by id and throws a NullPointerException naming the
 * first one missing. The root also serves as rootLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaypalItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat paypalButton;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final CheckoutItemCardBinding textLayout;

    private PaypalItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat paypalButton, @NonNull LinearLayoutCompat rootLayout,
            @NonNull CheckoutItemCardBinding textLayout) {
        this.rootView = rootView;
        this.paypalButton = paypalButton;
        this.rootLayout = rootLayout;
        this.textLayout = textLayout;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PaypalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below and requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_checkout_paypal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaypalItemBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.paypalButton;
            // The cast expects the button view under this id to be a LinearLayoutCompat, not a
            // button widget.
            LinearLayoutCompat paypalButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (paypalButton == null) {
                break missingId;
            }

            // rootLayout and getRoot are one object; id stays at the button's id because no lookup
            // happens here.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

            id = R.id.textLayout;
            View textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
            // The included card gets its own binding; any exception thrown inside it propagates
            // from this call.
            CheckoutItemCardBinding binding_textLayout = CheckoutItemCardBinding.bind(textLayout);

            return new PaypalItemBinding((LinearLayoutCompat) rootView, paypalButton,
                    rootLayout, binding_textLayout);
        }
        // If the card is missing, id holds R.id.textLayout and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
