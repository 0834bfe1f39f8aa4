/*
 * Binds an already-inflated layout that includes two sub-layouts, wrapping each include in its own
 * binding so their views are reached through guestInclude and userInclude. There is no inflate
 * method, so the caller must inflate the layout and pass its root to bind. A missing include ends
 * in a NullPointerException naming its id.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuestUserIncludeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AuthButtonsBinding guestInclude;

    @NonNull
    public final HomeFragmentBinding userInclude;

    private GuestUserIncludeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AuthButtonsBinding guestInclude, @NonNull HomeFragmentBinding userInclude) {
        this.rootView = rootView;
        this.guestInclude = guestInclude;
        this.userInclude = userInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestUserIncludeBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.guest_include;
            View guestInclude = ViewBindings.findChildViewById(rootView, id);
            if (guestInclude == null) {
                break missingId;
            }
            // The guest binding is built before the user include is looked up, so an exception
            // from this nested bind ends the method before user_include is checked.
            AuthButtonsBinding binding_guestInclude = AuthButtonsBinding.bind(guestInclude);

            id = R.id.user_include;
            View userInclude = ViewBindings.findChildViewById(rootView, id);
            if (userInclude == null) {
                break missingId;
            }
            HomeFragmentBinding binding_userInclude = HomeFragmentBinding.bind(userInclude);

            return new GuestUserIncludeBinding((ConstraintLayout) rootView, binding_guestInclude,
                    binding_userInclude);
        }
        // If user_include is missing, the guest binding already built is dropped and id names
        // user_include.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
