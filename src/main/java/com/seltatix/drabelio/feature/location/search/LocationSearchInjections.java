/*
 * Each static method writes one given dependency straight into a field of a
 * LocationSearchFragment, with no null check. Because of this, those fields must be reachable from
 * this package.
 */
package com.seltatix.drabelio.feature.location.search;

import app.util.PermissionObserver;

import app.map.MapFragmentFactory;
import app.map.MapViewProvider;

public final class LocationSearchInjections {
    /**
     * A repeated call overwrites the field, so the last value passed wins.
     */
    public static void injectPrimaryDependency(LocationSearchFragment injectTarget,
                                                 MapViewProvider dependency) {
        injectTarget.mapViewFactory = dependency;
    }

    public static void injectSecondaryDependency(LocationSearchFragment injectTarget,
                                               MapFragmentFactory dependency) {
        injectTarget.autoCompleteViewFactory = dependency;
    }

    public static void injectTertiaryDependency(LocationSearchFragment injectTarget,
                                                PermissionObserver dependency) {
        injectTarget.permissionsRepository = dependency;
    }
}
