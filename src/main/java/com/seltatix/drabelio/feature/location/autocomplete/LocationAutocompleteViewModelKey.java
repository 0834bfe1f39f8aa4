package com.seltatix.drabelio.feature.location.autocomplete;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class LocationAutocompleteViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return getDecodedViewModelName();
  }


    /**
     * @return The fully qualified class name for the provided ViewModel
     */
    public static String getDecodedViewModelName() {
        // Passes the plain class name through Preconditions.checkNotNullFromProvides instead of returning it directly.
        return Preconditions.checkNotNullFromProvides(LocationAutocompleteViewModelName.getViewModelClassName());
    }
}
