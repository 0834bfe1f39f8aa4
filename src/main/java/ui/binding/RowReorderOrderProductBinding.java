/*
 * Binds the product name and product modifiers texts of a reorder row whose root is a
 * LinearLayout. inflate creates the row, optionally adds it to a parent, and hands it to bind.
 * bind requires both texts, throws a NullPointerException naming the first missing ID, and casts
 * the root only when building the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the reorder order product layout.
 */
public final class RowReorderOrderProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView productModifiers;

    @NonNull
    public final TextView productName;

    private RowReorderOrderProductBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView productModifiers,
            @NonNull TextView productName) {
        this.rootView = rootView;
        this.productModifiers = productModifiers;
        this.productName = productName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReorderOrderProductBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends any failed lookup to the throw with id still holding the missing
        // view's ID. For example, if productModifiers exists but productName does not, the message
        // names productName.
        missingId:
        {
            id = R.id.productModifiers;
            TextView productModifiers = (TextView) ViewBindings.findChildViewById(rootView, R.id.productModifiers);
            if (productModifiers == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = (TextView) ViewBindings.findChildViewById(rootView, R.id.productName);
            if (productName == null) {
                break missingId;
            }

            // The root is cast only here; a root of another class throws ClassCastException after
            // both texts have been found.
            return new RowReorderOrderProductBinding((LinearLayout) rootView, productModifiers, productName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowReorderOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout parameters without attaching the row. With
        // attachToParent true, parent must be non-null because addView is called on it; with
        // false, the caller adds the row, as a list adapter would.
        View root = inflater.inflate(R.layout.row_reorder_order_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
