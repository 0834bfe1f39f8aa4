/*
 * Wraps an already inflated view tree whose root is a LinearLayout holding three required
 * DrabeLioButton children, and exposes them as final fields. There is no inflate method, so
 * callers inflate the layout themselves and pass the root to bind. bind checks each child id in
 * turn and either returns a complete binding or throws, so a constructed instance never holds a
 * null view.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

public final class AuthButtonsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root to LinearLayout and passes it for both
     * parameters.
     */
    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final DrabeLioButton logInButton;

    @NonNull
    public final DrabeLioButton signUpButton;

    @NonNull
    public final DrabeLioButton startNewOrderButton;

    private AuthButtonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContainer,
                               @NonNull DrabeLioButton logInButton, @NonNull DrabeLioButton signUpButton,
                               @NonNull DrabeLioButton startNewOrderButton) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.logInButton = logInButton;
        this.signUpButton = signUpButton;
        this.startNewOrderButton = startNewOrderButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than with the missing-id error.
            LinearLayout buttonContainer = (LinearLayout) rootView;

            // id is set before each lookup, so when one returns null the label break leaves id
            // naming that view; for example, a missing sign-up button breaks with id equal to
            // R.id.sign_up_btn and the message names that resource.
            id = R.id.log_in_button;
            DrabeLioButton logInButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (logInButton != null) {
                id = R.id.sign_up_btn;
                DrabeLioButton signUpButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (signUpButton != null) {
                    id = R.id.start_new_order;
                    DrabeLioButton startNewOrderButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (startNewOrderButton != null) {
                        return new AuthButtonsBinding((LinearLayout) rootView, buttonContainer, logInButton,
                                signUpButton, startNewOrderButton);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
