/*
 * Wraps an inflated empty-state layout whose root is a FrameLayout and exposes its one required
 * child view. inflate builds the view tree and passes it to bind, which looks the child up and
 * builds the holder. bind can also be called directly on a tree that is already inflated.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.feature.location.search.LocationSearchIds;
import com.seltatix.drabelio.feature.location.search.LocationSearchLayouts;
import com.seltatix.toolkit.views.EmptyStateView;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyStateView emptyState;

    private EmptyStateBinding(@NonNull FrameLayout rootView, @NonNull EmptyStateView emptyState) {
        this.rootView = rootView;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params.
        // Attaching is done by hand below, so bind always receives the layout's own root rather
        // than the parent.
        View root = inflater.inflate(LocationSearchLayouts.emptyState, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        missingId: {
            id = LocationSearchIds.emptyState;
            EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            return new EmptyStateBinding((FrameLayout) rootView, emptyState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
