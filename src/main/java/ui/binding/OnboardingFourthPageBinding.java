/*
 * Wraps a page layout holding two buttons, built by inflating the layout or by binding one that
 * already exists. inflate hands its root to bind, which finds each button by id, login first and
 * then sign-up, and throws a NullPointerException naming the first id it cannot find. The binding
 * exposes the two buttons and the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingFourthPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrabeLioButton onboardingLoginButton;

    @NonNull
    public final DrabeLioButton onboardingSignUpButton;

    private OnboardingFourthPageBinding(@NonNull LinearLayout rootView,
            @NonNull DrabeLioButton onboardingLoginButton, @NonNull DrabeLioButton onboardingSignUpButton) {
        this.rootView = rootView;
        this.onboardingLoginButton = onboardingLoginButton;
        this.onboardingSignUpButton = onboardingSignUpButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingFourthPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the parent only as a source of layout params; a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.app_on_boarding_fourth_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingFourthPageBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.onboardingLoginButton;
            // The cast requires the view found under this id to be of this button type; a view of
            // another class throws ClassCastException instead.
            DrabeLioButton onboardingLoginButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (onboardingLoginButton == null) {
                break missingId;
            }

            id = R.id.onboardingSignUpButton;
            DrabeLioButton onboardingSignUpButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (onboardingSignUpButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new OnboardingFourthPageBinding((LinearLayout) rootView, onboardingLoginButton,
                    onboardingSignUpButton);
        }
        // Example: if both buttons are missing, only onboardingLoginButton is reported, because
        // the block stops at the first failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
