package com.seltatix.drabelio.feature.location.search;

import bj.a_2;

import ni.d_2;

public final class LocationSearchViewModelKey implements a_2 {

    /**
     * @return The fully qualified class name for the provided ViewModel
     */
    public static String getDecodedViewModelName() {
        // Passes the plain class name through d_2.d instead of returning it directly.
        return d_2.d(LocationSearchViewModelName.getViewModelClassName());
    }
}
