/*
 * Binds an image view and a text label that sit under a given parent. inflateInto adds the
 * inflated views straight into that parent and then binds against the parent itself, so getRoot
 * returns the parent that was passed in. bind finds the icon first and then the label, and stops
 * at the first one that is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.feature.location.search.LocationSearchIds;
import com.seltatix.drabelio.feature.location.search.LocationSearchLayouts;

public final class LocationIconBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView label;

    private LocationIconBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationIconBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so the children
        // searched for next are already in its tree.
        inflater.inflate(LocationSearchLayouts.locationIcon, parent);
        return bind(parent);
    }

    @NonNull
    public static LocationIconBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        missingId: {
            id = LocationSearchIds.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = LocationSearchIds.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new LocationIconBinding(rootView, icon, label);
        }
        // id still holds the lookup that failed; for example, it holds the label's id when the
        // icon was found but the label was not. getResourceName turns that id into a readable
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
