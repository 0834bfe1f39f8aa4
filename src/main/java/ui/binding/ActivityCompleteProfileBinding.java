/*
 * Holds typed references to the views of the complete-profile activity layout, so callers can use
 * them without their own lookups. A binding comes from inflate, which builds the layout and passes
 * its root to bind, or from bind on a root the caller already has. bind looks up each child by id
 * in a fixed order and builds the binding only when every one is found; otherwise it throws,
 * naming the first missing id. The nested toolbar is kept as its own AppToolbarBinding rather than
 * as a bare view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.seltatix.toolkit.views.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null once built, because bind reaches the constructor only after each
 * lookup has passed its null check; the fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityCompleteProfileBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout because bind casts the root to that type; callers
     * reach it through getRoot.
     */
    private final LinearLayout rootView;
    public final ToolkitInputEditText anniversary;
    public final FrameLayout anniversaryContainer;
    public final ToolkitTextInputLayout anniversaryLayout;
    public final ToolkitInputEditText birthday;
    public final FrameLayout birthdayContainer;
    public final ToolkitTextInputLayout birthdayLayout;
    public final AppCompatButton completeProfile;
    public final TextView completeProfileSubtitle;
    public final TextView completeProfileTitle;
    public final FavoriteStoreSelectionView favoriteStoreContainer;
    /**
     * Holds the binding made by AppToolbarBinding.bind from the view found under the
     * toolbarContainer id, not that view itself.
     */
    public final AppToolbarBinding toolbarContainer;

    private ActivityCompleteProfileBinding(LinearLayout rootView, ToolkitInputEditText anniversary,
            FrameLayout anniversaryContainer, ToolkitTextInputLayout anniversaryLayout,
            ToolkitInputEditText birthday, FrameLayout birthdayContainer, ToolkitTextInputLayout birthdayLayout,
            AppCompatButton completeProfile, TextView completeProfileSubtitle, TextView completeProfileTitle,
            FavoriteStoreSelectionView favoriteStoreContainer, AppToolbarBinding toolbarContainer) {
        this.rootView = rootView;
        this.anniversary = anniversary;
        this.anniversaryContainer = anniversaryContainer;
        this.anniversaryLayout = anniversaryLayout;
        this.birthday = birthday;
        this.birthdayContainer = birthdayContainer;
        this.birthdayLayout = birthdayLayout;
        this.completeProfile = completeProfile;
        this.completeProfileSubtitle = completeProfileSubtitle;
        this.completeProfileTitle = completeProfileTitle;
        this.favoriteStoreContainer = favoriteStoreContainer;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws a
     * NullPointerException after inflation.
     */
    public static ActivityCompleteProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // for that parent without attaching it, so the returned view is the layout's own root and
        // bind can cast it.
        View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout with all eleven listed views beneath it; a missing
     * view gives a NullPointerException, and a root of another type gives a ClassCastException at
     * the cast.
     */
    public static ActivityCompleteProfileBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id that failed; if both birthday and favoriteStoreContainer are absent, birthday is
        // checked first and is the one named.
        int id = R.id.anniversary;
        // Leaves the block with the id of the first missing view.
        missingId: {
            ToolkitInputEditText anniversary = ViewBindings.findChildViewById(rootView, id);
            if (anniversary == null) {
                break missingId;
            }

            id = R.id.anniversaryContainer;
            FrameLayout anniversaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryContainer == null) {
                break missingId;
            }

            id = R.id.anniversaryLayout;
            ToolkitTextInputLayout anniversaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryLayout == null) {
                break missingId;
            }

            id = R.id.birthday;
            ToolkitInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.birthdayContainer;
            FrameLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
            if (birthdayContainer == null) {
                break missingId;
            }

            id = R.id.birthdayLayout;
            ToolkitTextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthdayLayout == null) {
                break missingId;
            }

            id = R.id.completeProfile;
            AppCompatButton completeProfile = ViewBindings.findChildViewById(rootView, id);
            if (completeProfile == null) {
                break missingId;
            }

            id = R.id.completeProfileSubtitle;
            TextView completeProfileSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (completeProfileSubtitle == null) {
                break missingId;
            }

            id = R.id.completeProfileTitle;
            TextView completeProfileTitle = ViewBindings.findChildViewById(rootView, id);
            if (completeProfileTitle == null) {
                break missingId;
            }

            id = R.id.favoriteStoreContainer;
            FavoriteStoreSelectionView favoriteStoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (favoriteStoreContainer == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            // Looked up as a plain View because the binding stores a wrapper built from it rather
            // than the view.
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            AppToolbarBinding binding_toolbarContainer = AppToolbarBinding.bind(toolbarContainer);

            return new ActivityCompleteProfileBinding((LinearLayout) rootView, anniversary,
                    anniversaryContainer, anniversaryLayout, birthday, birthdayContainer, birthdayLayout,
                    completeProfile, completeProfileSubtitle, completeProfileTitle, favoriteStoreContainer,
                    binding_toolbarContainer);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root is left unattached and its layout params are not built
     * for any parent.
     */
    public static ActivityCompleteProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
