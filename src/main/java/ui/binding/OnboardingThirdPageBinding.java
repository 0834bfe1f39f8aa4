/*
 * Wraps the third onboarding page's layout, whose root is a LinearLayout with two required
 * buttons; inflate() builds the tree and bind() finds both buttons by ID, returning the binding or
 * throwing with the name of the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

/**
 * Generated binding class for the layout app_on_boarding_third_page_layout.xml
 */
public final class OnboardingThirdPageBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    /**
     * This field and the next differ only by "Enable" versus "Enabled". Each is bound to its own
     * ID, so they are two separate views.
     */
    public final DrabeLioButton onboardingEnablePushNotifications;

    public final DrabeLioButton onboardingEnabledPushNotifications;

    private OnboardingThirdPageBinding(LinearLayout rootView,
                                       DrabeLioButton onboardingEnablePushNotifications, DrabeLioButton onboardingEnabledPushNotifications) {
        this.rootView = rootView;
        this.onboardingEnablePushNotifications = onboardingEnablePushNotifications;
        this.onboardingEnabledPushNotifications = onboardingEnabledPushNotifications;
    }


    public static OnboardingThirdPageBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root is returned, then attaches only on
        // request. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.app_on_boarding_third_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingThirdPageBinding bind(View rootView) {
        // id tracks the lookup in progress so the error names the first missing button. The second
        // button is not checked if the first one fails.
        int id;
        missingId:
        {
            id = R.id.onboardingEnablePushNotifications;
            DrabeLioButton onboardingEnablePushNotifications = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (onboardingEnablePushNotifications == null) {
                break missingId;
            }

            id = R.id.onboardingEnabledPushNotifications;
            DrabeLioButton onboardingEnabledPushNotifications = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (onboardingEnabledPushNotifications == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups have succeeded.
            return new OnboardingThirdPageBinding((LinearLayout) rootView, onboardingEnablePushNotifications,
                    onboardingEnabledPushNotifications);
        }
        // Converts the failed ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
