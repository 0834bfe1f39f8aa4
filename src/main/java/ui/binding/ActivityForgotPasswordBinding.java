/*
 * Holds typed references to the views of the forgot-password layout so that callers do not repeat
 * ID lookups. Callers either inflate the layout, which then passes the new root to bind, or call
 * bind on a view tree they already have. bind looks up each required child by ID in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. The
 * toolbar comes from an included container and is wrapped in its own AppToolbarBinding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the forgot password activity layout.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    /**
     * The top view of the layout. Its type is enforced only by the cast at the end of bind, so a
     * root of any other class throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final LinearLayoutCompat continueButtonLayout;

    @NonNull
    public final ToolkitInputEditText emailInput;

    @NonNull
    public final ToolkitTextInputLayout emailLayout;

    @NonNull
    public final TextView subHeader;

    /**
     * A nested binding rather than a raw view, so callers reach the toolbar's children through its
     * fields.
     */
    @NonNull
    public final AppToolbarBinding toolbar;

    private ActivityForgotPasswordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView continueButton,
            @NonNull LinearLayoutCompat continueButtonLayout,
            @NonNull ToolkitInputEditText emailInput,
            @NonNull ToolkitTextInputLayout emailLayout,
            @NonNull TextView subHeader,
            @NonNull AppToolbarBinding toolbar) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.continueButtonLayout = continueButtonLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.subHeader = subHeader;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This call always passes false, which leaves attaching to the check below, while a
        // non-null parent still supplies layout parameters for the root. When attachToParent is
        // true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break out of this labeled block
        // leaves id naming the first required view that was not found. For example, if
        // continueButton exists but continueButtonLayout does not, id equals
        // R.id.continueButtonLayout when the throw below runs.
        missingId:
        {
            id = R.id.continueButton;
            // A null result passes the cast and is caught by the check below. A view with this ID
            // but of another class throws ClassCastException before that check.
            TextView continueButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.continueButton);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.continueButtonLayout;
            LinearLayoutCompat continueButtonLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.continueButtonLayout);
            if (continueButtonLayout == null) {
                break missingId;
            }

            id = R.id.forgotEmailEditText;
            ToolkitInputEditText emailInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, R.id.forgotEmailEditText);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.forgotEmailLayout;
            ToolkitTextInputLayout emailLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.forgotEmailLayout);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.forgotPasswordSubHeader;
            TextView subHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.forgotPasswordSubHeader);
            if (subHeader == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            // Only the presence of the included root is checked here. Checks inside
            // AppToolbarBinding.bind run after this point, so their failures do not produce
            // the message below.
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbarContainer);
            if (toolbar == null) {
                break missingId;
            }
            AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

            return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, continueButton, continueButtonLayout, emailInput, emailLayout, subHeader, binding_toolbar);
        }
        // Reached only through a break. getResourceName turns the stored numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
