/*
 * Binds the row_no_products layout: a CardView root with one required DrabeLioButton. inflate
 * builds the tree, and bind finds the button by id and either returns a binding or throws
 * NullPointerException with the id's name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

public final class RowNoProductsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Found under R.id.goToMenuBtn, an id that differs from the field name; a rename on either
     * side must keep bind's lookup matching the layout.
     */
    @NonNull
    public final DrabeLioButton goToMenuButton;

    private RowNoProductsBinding(@NonNull CardView rootView, @NonNull DrabeLioButton goToMenuButton) {
        this.rootView = rootView;
        this.goToMenuButton = goToMenuButton;
    }
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowNoProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // As in the other inflate methods, parent gives layout params only; addView attaches when
        // requested and fails with NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.row_no_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowNoProductsBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = R.id.goToMenuBtn;
            DrabeLioButton goToMenuButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (goToMenuButton != null) {
                // The CardView cast comes after the lookup, so a root of another type that has the
                // button throws ClassCastException here.
                return new RowNoProductsBinding((CardView) rootView, goToMenuButton);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
