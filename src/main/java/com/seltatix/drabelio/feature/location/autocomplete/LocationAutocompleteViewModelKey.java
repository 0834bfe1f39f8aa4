package com.seltatix.drabelio.feature.location.autocomplete;

import bj.a_2;

import ni.d_2;

public final class LocationAutocompleteViewModelKey implements a_2 {

    /**
     * @return The fully qualified class name for the provided ViewModel
     */
    public static String getDecodedViewModelName() {
        // Passes the plain class name through d_2.d instead of returning it directly.
        return d_2.d(LocationAutocompleteViewModelName.getViewModelClassName());
    }
}
