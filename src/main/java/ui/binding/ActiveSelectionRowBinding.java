/*
 * Wraps a row layout holding two text views in a typed holder, built either by inflating the
 * layout or by binding a view that is already inflated. Both inflate overloads end in bind, which
 * looks up each child by id and throws a NullPointerException naming the first one it cannot find.
 * Callers read the two public text fields and getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActiveSelectionRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView costAndCalories;

    @NonNull
    public final TextView selectedModifiers;

    private ActiveSelectionRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView costAndCalories, @NonNull TextView selectedModifiers) {
        this.rootView = rootView;
        this.costAndCalories = costAndCalories;
        this.selectedModifiers = selectedModifiers;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand keeps the parent as a source of layout
        // params while leaving attachment to the flag; a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.row_category_active_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveSelectionRowBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.costAndCalories;
            TextView costAndCalories = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (costAndCalories == null) {
                break missingId;
            }

            id = R.id.selectedModifiers;
            TextView selectedModifiers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedModifiers == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActiveSelectionRowBinding((ConstraintLayout) rootView, costAndCalories,
                    selectedModifiers);
        }
        // Reached only through a break, so id holds the lookup that failed, e.g. selectedModifiers
        // when costAndCalories was found but selectedModifiers was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
