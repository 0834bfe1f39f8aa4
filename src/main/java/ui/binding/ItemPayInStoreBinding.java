/*
 * Binds the item_pay_in_store layout: a CardView root and one required CheckBox, held in the field
 * radioButton. bind returns a binding only when that CheckBox is found; otherwise it throws naming
 * R.id.radioButton.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zipscene.mobile.sns.R;

public final class ItemPayInStoreBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed CheckBox, so the view under R.id.radioButton must be a CheckBox or a subclass for
     * bind's cast to succeed.
     */
    @NonNull
    public final CheckBox radioButton;

    private ItemPayInStoreBinding(@NonNull CardView rootView, @NonNull CheckBox radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayInStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Parent only supplies layout params here; addView attaches the view when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pay_in_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemPayInStoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.radioButton;
            CheckBox radioButton = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioButton != null) {
                return new ItemPayInStoreBinding((CardView) rootView, radioButton);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
