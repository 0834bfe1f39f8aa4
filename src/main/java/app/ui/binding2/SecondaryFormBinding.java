/*
 * Binds a second, smaller form layout to typed fields: two text inputs with their wrapping
 * layouts, a title text, an options container and a divider. inflate builds the tree from
 * LayoutIds.secondaryForm and delegates to bind. bind resolves all seven children by id in a fixed
 * order and constructs the immutable binding only after every one is found; otherwise it throws
 * with the resource name of the first missing id. getRoot hands back the top ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import app.ui.LayoutIds;
import api.client.ViewIds;

public final class SecondaryFormBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ToolkitInputEditText firstInput;

    public final ToolkitTextInputLayout firstInputLayout;

    public final ToolkitInputEditText secondInput;

    public final ToolkitTextInputLayout secondInputLayout;

    public final TextView titleText;

    /**
     * Typed as the AndroidX LinearLayoutCompat, so the layout must use that class or a subclass
     * for the cast in bind to succeed.
     */
    public final LinearLayoutCompat optionsLayout;

    public final View divider;

    private SecondaryFormBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ToolkitInputEditText firstInput,
            @NonNull ToolkitTextInputLayout firstInputLayout,
            @NonNull ToolkitInputEditText secondInput,
            @NonNull ToolkitTextInputLayout secondInputLayout, @NonNull TextView titleText,
            @NonNull LinearLayoutCompat optionsLayout, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.titleText = titleText;
        this.optionsLayout = optionsLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SecondaryFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecondaryFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the view is attached by hand, so attachToParent true needs a
        // non-null parent; passing parent with false still lets its layout params apply to the
        // root.
        View root = inflater.inflate(LayoutIds.secondaryForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondaryFormBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // A failed lookup breaks to the shared error path after this block, with id left at the
        // view that was missing. For example, if the options container and the divider are both
        // absent, the sixth lookup breaks first and names the options container.
        missingId: {
            // These input ids carry a secondary prefix, so they are looked up through different
            // ViewIds constants than FormBinding's inputs.
            id = ViewIds.secondaryFirstInput;
            ToolkitInputEditText firstInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.secondaryFirstInputLayout;
            ToolkitTextInputLayout firstInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.secondarySecondInput;
            ToolkitInputEditText secondInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.secondarySecondInputLayout;
            ToolkitTextInputLayout secondInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.submitButton;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.optionsLayout;
            LinearLayoutCompat optionsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException after
            // all the children were found.
            return new SecondaryFormBinding((ConstraintLayout) rootView, firstInput,
                    firstInputLayout, secondInput, secondInputLayout, titleText, optionsLayout,
                    divider);
        }
        // Reached only through a break. getResourceName can itself throw
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
