/*
 * View binding for an item layout whose root is a ConstraintLayout. inflate builds the layout and
 * passes it to bind. bind looks up five required child views in turn (title, subtitle, icon,
 * primary button, secondary button) and wraps them with the root. The first view that is not found
 * stops the lookup, and its resource name goes into a thrown NullPointerException.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.LayoutIds;
import app.ui.LoadingViewIds;

public final class ItemLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final TextView subtitle;

    public final TextView title;

    public final AppCompatImageView icon;

    private ItemLayoutBinding(ConstraintLayout rootView,
            AppCompatButton primaryButton, AppCompatButton secondaryButton,
            TextView subtitle, TextView title, AppCompatImageView icon) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitle = subtitle;
        this.title = title;
        this.icon = icon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned root is the item view itself; parent still
        // supplies layout params. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(LayoutIds.itemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLayoutBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so that, after a null result, it still names the
        // view that failed.
        id = LoadingViewIds.itemTitle;
        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = LoadingViewIds.itemSubtitle;
            TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = LoadingViewIds.itemIcon;
                AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = LoadingViewIds.itemPrimaryButton;
                    AppCompatButton primaryButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        id = LoadingViewIds.itemSecondaryButton;
                        AppCompatButton secondaryButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                id);
                        if (secondaryButton != null) {
                            // Built only once all five lookups succeed. The cast requires the root
                            // to be a ConstraintLayout; any other type throws ClassCastException.
                            return new ItemLayoutBinding((ConstraintLayout) rootView, primaryButton,
                                    secondaryButton, subtitle, title, icon);
                        }
                    }
                }
            }
        }
        // Example: if the subtitle lookup fails, id is itemSubtitle here and the message ends with
        // that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
