package com.seltatix.drabelio.feature.location.search;

import app.util.PermissionObserver;

import app.map.MapFragmentFactory;
import app.map.MapViewProvider;

/**
 * Static setters that write straight into the fragment's fields, which must stay reachable from
 * this package.
 */
public final class LocationSearchInjections {
    /**
     * The word Secondary does not match the field it sets, mapViewProvider.
     */
    public static void injectSecondaryDependency(LocationSearchFragment injectTarget,
                                                 MapViewProvider dependency) {
        injectTarget.mapViewProvider = dependency;
    }

    public static void injectPrimaryDependency(LocationSearchFragment injectTarget,
                                               MapFragmentFactory dependency) {
        injectTarget.mapFragmentFactory = dependency;
    }

    public static void injectTertiaryDependency(LocationSearchFragment injectTarget,
                                                PermissionObserver dependency) {
        injectTarget.permissionObserver = dependency;
    }
}
