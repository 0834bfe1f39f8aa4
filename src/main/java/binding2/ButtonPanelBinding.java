/*
 * View binding for a button-panel layout whose root is a FrameLayout. inflate builds the layout
 * and hands it to bind. bind looks up six required child views by id and wraps them, with the
 * root, in a holder of final fields. Lookup stops at the first missing view and throws an
 * exception that names that view's resource.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;

import app.ui.LayoutIds;
import app.ui.LoadingViewIds;

public final class ButtonPanelBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;

    public final DrabeLioButton primaryButton;

    public final DrabeLioButton secondaryButton;

    public final TextView subtitle;

    public final TextView label;

    public final TextView badge;

    public final ImageView icon;

    private ButtonPanelBinding(FrameLayout rootView, DrabeLioButton primaryButton,
            DrabeLioButton secondaryButton, TextView subtitle,
            TextView label, TextView badge, ImageView icon) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitle = subtitle;
        this.label = label;
        this.badge = badge;
        this.icon = icon;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so the returned
        // root is always the inflated view and not the parent. Passing parent still lets its
        // layout params apply. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonPanelBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null it still holds the failing
        // id for the message below.
        id = LoadingViewIds.panelLabel;
        TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = LoadingViewIds.panelIcon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = LoadingViewIds.panelSubtitle;
                TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = LoadingViewIds.panelPrimaryButton;
                    DrabeLioButton primaryButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        id = LoadingViewIds.panelSecondaryButton;
                        DrabeLioButton secondaryButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = LoadingViewIds.panelBadge;
                            TextView badge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (badge != null) {
                                // The root is cast to FrameLayout, so a root of any other type
                                // throws ClassCastException here.
                                return new ButtonPanelBinding((FrameLayout) rootView, primaryButton,
                                        secondaryButton, subtitle, label, badge, icon);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the icon is missing, id is
        // panelIcon and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
