/*
 * Binds the location-search screen layout, whose root is a CoordinatorLayout, and exposes fourteen
 * required child views covering the app bar, tabs, pager, map and list frames, buttons, toggle and
 * texts. inflate builds the tree and hands its root to bind. bind either finds every view and
 * builds the holder, or throws naming the first missing id. Callers then reach each view through
 * the public final fields, and reach the root through getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.seltatix.drabelio.feature.location.search.LocationSearchIds;
import com.seltatix.drabelio.feature.location.search.LocationSearchLayouts;
import com.seltatix.drabelio.feature.location.search.view.ShowHideMapToggle;

/**
 * Every field is set once by the private constructor and none may be null. The root stays private
 * and is reached only through getRoot.
 */
public final class LocationSearchMapBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * fab and mapFab share a type and differ only by id. Swapping their ids in the layout would
     * not fail binding; it would silently swap which button each field refers to.
     */
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * contentFrame, mapFrame, listFrame and mapContainer are all FrameLayouts. Binding checks only
     * that each id exists with that type, not which frame is which.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FloatingActionButton mapFab;

    @NonNull
    public final FrameLayout mapFrame;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ShowHideMapToggle mapToggle;

    @NonNull
    public final FrameLayout listFrame;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Button searchThisAreaButton;

    @NonNull
    public final FrameLayout mapContainer;

    /**
     * Private, so only bind reaches it, and only once every view is found. Arguments follow the
     * field order.
     */
    private LocationSearchMapBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull FloatingActionButton fab,
            @NonNull TextView titleView,
            @NonNull ViewPager2 pager,
            @NonNull FrameLayout contentFrame,
            @NonNull ConstraintLayout container,
            @NonNull FloatingActionButton mapFab,
            @NonNull FrameLayout mapFrame,
            @NonNull TextView emptyText,
            @NonNull ShowHideMapToggle mapToggle,
            @NonNull FrameLayout listFrame,
            @NonNull TabLayout tabs,
            @NonNull Button searchThisAreaButton,
            @NonNull FrameLayout mapContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fab = fab;
        this.titleView = titleView;
        this.pager = pager;
        this.contentFrame = contentFrame;
        this.container = container;
        this.mapFab = mapFab;
        this.mapFrame = mapFrame;
        this.emptyText = emptyText;
        this.mapToggle = mapToggle;
        this.listFrame = listFrame;
        this.tabs = tabs;
        this.searchThisAreaButton = searchThisAreaButton;
        this.mapContainer = mapContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a caller with no parent: no layout params come from a parent and
     * nothing is attached.
     */
    @NonNull
    public static LocationSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationSearchMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so a given parent only supplies layout params. The root is
        // added by hand below, and a true flag needs a non-null parent.
        View root = inflater.inflate(LocationSearchLayouts.locationSearchMap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required view under the root in a fixed order and builds the holder only when all
     * fourteen are found. The root must be a CoordinatorLayout. A missing id breaks out of the
     * labeled block and becomes a NullPointerException naming that id. For example, if tabs is
     * missing while everything before it is present, the message names tabs.
     */
    @NonNull
    public static LocationSearchMapBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        missingId: {
            // Lookup order decides which id the error names when several are missing: it is always
            // the first missing one in this sequence.
            id = LocationSearchIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = LocationSearchIds.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = LocationSearchIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = LocationSearchIds.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = LocationSearchIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = LocationSearchIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = LocationSearchIds.mapFab;
            FloatingActionButton mapFab = ViewBindings.findChildViewById(rootView, id);
            if (mapFab == null) {
                break missingId;
            }

            id = LocationSearchIds.mapFrame;
            FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
            if (mapFrame == null) {
                break missingId;
            }

            id = LocationSearchIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = LocationSearchIds.mapToggle;
            // Typed as the app's own toggle view, so a different view class under this id fails
            // with ClassCastException rather than with the missing-id error.
            ShowHideMapToggle mapToggle = ViewBindings.findChildViewById(rootView, id);
            if (mapToggle == null) {
                break missingId;
            }

            id = LocationSearchIds.listFrame;
            FrameLayout listFrame = ViewBindings.findChildViewById(rootView, id);
            if (listFrame == null) {
                break missingId;
            }

            id = LocationSearchIds.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = LocationSearchIds.searchThisAreaButton;
            Button searchThisAreaButton = ViewBindings.findChildViewById(rootView, id);
            if (searchThisAreaButton == null) {
                break missingId;
            }

            id = LocationSearchIds.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root of the wrong type therefore
            // throws ClassCastException only once every child has been found.
            return new LocationSearchMapBinding((CoordinatorLayout) rootView, appBar, fab,
                    titleView, pager, contentFrame, container, mapFab, mapFrame, emptyText,
                    mapToggle, listFrame, tabs, searchThisAreaButton, mapContainer);
        }
        // id holds the failing lookup's id. getResourceName gives its package:type/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
