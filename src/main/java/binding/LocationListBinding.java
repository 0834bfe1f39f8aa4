/*
 * Holds a layout whose root view is itself a RecyclerView, so the root and list fields are the
 * same object. The one-argument inflate delegates with no parent, and bind only checks and casts
 * the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.drabelio.feature.location.search.LocationSearchLayouts;

public final class LocationListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private LocationListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent turns the root's layout attributes into layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LocationSearchLayouts.locationList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done here. A root that is not a RecyclerView throws
        // ClassCastException.
        RecyclerView list = (RecyclerView) rootView;

        return new LocationListBinding((RecyclerView) rootView, list);
    }
}
