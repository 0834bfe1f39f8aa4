/*
 * Binds the fragment_app_autocomplete layout, a LinearLayout root holding a ToolkitInputEditText,
 * a ToolkitTextInputLayout and a TextView hint, either by inflating it or by wrapping an existing
 * tree. inflate builds the views and hands the root to bind. bind resolves all three children by
 * id, so every returned binding has all fields set, and a missing child stops with an exception
 * naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

public final class FragmentAppAutocompleteBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolkitInputEditText autocompleteEditText;

    @NonNull
    public final ToolkitTextInputLayout autocompleteInputLayout;

    @NonNull
    public final TextView textAutocompleteHint;

    private FragmentAppAutocompleteBinding(@NonNull LinearLayout rootView,
                                           @NonNull ToolkitInputEditText autocompleteEditText,
                                           @NonNull ToolkitTextInputLayout autocompleteInputLayout,
                                           @NonNull TextView textAutocompleteHint) {
        this.rootView = rootView;
        this.autocompleteEditText = autocompleteEditText;
        this.autocompleteInputLayout = autocompleteInputLayout;
        this.textAutocompleteHint = textAutocompleteHint;
    }
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from the parent
        // without adding the view; the view is added afterwards only if asked.
        View root = inflater.inflate(R.layout.fragment_app_autocomplete, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static FragmentAppAutocompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go edit text, input layout, hint. If the input layout is absent, the edit
            // text check has already passed, id is R.id.autocompleteInputLayout at the break, and
            // the hint is never looked up.
            id = R.id.autocompleteEditText;
            ToolkitInputEditText autocompleteEditText = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (autocompleteEditText != null) {
                id = R.id.autocompleteInputLayout;
                ToolkitTextInputLayout autocompleteInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (autocompleteInputLayout != null) {
                    id = R.id.textAutocompleteHint;
                    TextView textAutocompleteHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (textAutocompleteHint != null) {
                        // The root cast happens only after all three lookups succeed, so a root
                        // that is not a LinearLayout but has every child fails here with
                        // ClassCastException.
                        return new FragmentAppAutocompleteBinding((LinearLayout) rootView, autocompleteEditText,
                                autocompleteInputLayout, textAutocompleteHint);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
