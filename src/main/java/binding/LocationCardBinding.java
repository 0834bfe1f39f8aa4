/*
 * Holds a layout whose root view is itself the card, so the root and the card field are the same
 * object. inflate builds the tree, and bind only checks and casts its root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.drabelio.feature.location.search.LocationSearchLayouts;
import com.seltatix.drabelio.feature.location.search.pages.LocationCardView;

public final class LocationCardBinding implements ViewBinding {
    @NonNull
    private final LocationCardView rootView;

    @NonNull
    public final LocationCardView card;

    private LocationCardBinding(@NonNull LocationCardView rootView, @NonNull LocationCardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    @NonNull
    public LocationCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. When
        // attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(LocationSearchLayouts.locationCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed. The cast throws ClassCastException if the root is not a
        // LocationCardView.
        LocationCardView card = (LocationCardView) rootView;

        return new LocationCardBinding((LocationCardView) rootView, card);
    }
}
