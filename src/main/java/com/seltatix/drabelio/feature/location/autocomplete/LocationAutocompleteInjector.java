/*
 * The activity base casts its component to this type and calls injectActivity once.
 */
package com.seltatix.drabelio.feature.location.autocomplete;

public interface LocationAutocompleteInjector {
  void injectActivity(LocationAutocompleteActivity activity);
}
