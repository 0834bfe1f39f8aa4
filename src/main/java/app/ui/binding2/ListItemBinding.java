/*
 * Binds one list row layout to typed fields for its title and subtitle texts, its left and right
 * panels and icons, and its divider; the row is either inflated from LayoutIds.listItem or passed
 * in already built. bind looks up all seven children in order and builds the immutable binding
 * only when each one is found; otherwise it throws, naming the first missing id. inflate is a thin
 * wrapper that creates the tree and then calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import api.client.ViewIds;

public final class ListItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView titleText;

    public final RelativeLayout leftPanel;

    public final TextView subtitleText;

    public final RelativeLayout rightPanel;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final View divider;

    private ListItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull RelativeLayout leftPanel, @NonNull TextView subtitleText,
            @NonNull RelativeLayout rightPanel, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.subtitleText = subtitleText;
        this.rightPanel = rightPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the view is added here rather
        // than by the inflater; parent still supplies the layout params for the row's root.
        View root = inflater.inflate(LayoutIds.listItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // The labelled block lets every missing view exit to one shared error path, with id set to
        // the lookup that failed. For instance, if only the right icon is absent, the first five
        // lookups pass and the sixth leaves rightIcon's id in id.
        missingId: {
            // The row's text ids carry an item prefix, unlike the title ids the form bindings use,
            // while the divider lookup below uses the same ViewIds.divider constant as the forms.
            id = ViewIds.itemTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.leftPanel;
            RelativeLayout leftPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = ViewIds.itemSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.rightPanel;
            RelativeLayout rightPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = ViewIds.leftIcon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIds.rightIcon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Casting rootView requires the row's top view to be a LinearLayout; any other root
            // type throws ClassCastException.
            return new ListItemBinding((LinearLayout) rootView, titleText, leftPanel, subtitleText,
                    rightPanel, leftIcon, rightIcon, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
